// Stand-in for the font replacer library (not served here): hands out a Replacer for the app.
package com.sylversky.fontreplacer;

import android.content.Context;

public class FontReplacer {
    public static Replacer Build(Context context) {
        return new Replacer(context);
    }
}
