/*
 * Process-wide setup. MultiDex is installed in attachBaseContext, before onCreate runs. onCreate
 * then configures Batch push with a sender id and API key from string resources, sets "bold.ttf"
 * as both default and bold font, and initialises OneSignal to show in-focus notifications as
 * notifications and to unsubscribe when notifications are disabled.
 */
package whatsapp.group.ngen.com.groupforwhatsapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.onesignal.OneSignal;
import com.sylversky.fontreplacer.FontReplacer;
import com.sylversky.fontreplacer.Replacer;

public class MyApplication extends Application{
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Batch.Push.setGCMSenderId(getResources().getString(R.string.batch_GCM));
        Batch.setConfig(new Config(getResources().getString(R.string.batch_apikey)));


        Replacer replacer = FontReplacer.Build(getApplicationContext());
        replacer.setDefaultFont("bold.ttf");
        replacer.setBoldFont("bold.ttf");
        replacer.applyFont();

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
