/*
 * Full-screen splash screen that resets the two ad counters in CommanUtils, then after 5000 ms
 * starts MainActivity and finishes itself.
 */
package whatsapp.group.ngen.com.groupforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;

public class Spalshscreen extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, which the platform requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.spalshscreen);
        getSupportActionBar().hide();
        // Resetting both counters at each launch makes the every-third-join interstitial cycle
        // start from zero.
        CommanUtils.intAdmobClick = 0;
        CommanUtils.intAdmobJolink = 0;

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(Spalshscreen.this, MainActivity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable means that leaving the splash before 5000 ms does not
        // start MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
