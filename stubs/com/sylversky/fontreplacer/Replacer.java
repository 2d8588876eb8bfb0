// Stand-in for the font replacer library (not served here): applyFont() loads the named fonts from
// the assets, failing on a missing file, and makes them the default and bold typefaces.
package com.sylversky.fontreplacer;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Replacer {
    private final Context context;
    private String defaultFont;
    private String boldFont;

    Replacer(Context context) {
        this.context = context;
    }

    public void setDefaultFont(String defaultFont) {
        this.defaultFont = defaultFont;
    }

    public void setBoldFont(String boldFont) {
        this.boldFont = boldFont;
    }

    public void applyFont() {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), defaultFont);
        Typeface bold = Typeface.createFromAsset(context.getAssets(), boldFont);
        try {
            Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            setDefault.setAccessible(true);
            setDefault.invoke(null, regular);
            Field defaults = Typeface.class.getDeclaredField("sDefaults");
            defaults.setAccessible(true);
            Typeface[] byStyle = (Typeface[]) defaults.get(null);
            byStyle[Typeface.NORMAL] = regular;
            byStyle[Typeface.BOLD] = bold;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
