/*
 * Robolectric tests of app start. launch() builds whichever activity the manifest marks as
 * launcher, and idle() advances the main looper's clock so delayed posts run only when a test
 * asks; GroupScreensTest reuses both. The first test checks that MyApplication installs bold.ttf
 * as the default typeface. The others check that the splash screen is full screen, hides its
 * action bar, zeroes the ad counters and starts MainActivity after exactly five seconds, and that
 * backing out of it starts nothing.
 */
package whatsapp.group.ngen.com.groupforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the package manager so the test follows the manifest rather than naming a
        // class; with no launcher activity this is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its onCreate work,
        // including any delayed post, is in place on return.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    static void idle(long millis) {
        // The main looper is paused, so only tasks due within the given span run, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void applicationMakesTheBundledFontTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the bold style and the normal default are expected to be this same bold.ttf
        // typeface.
        Typeface bundled = Typeface.createFromAsset(app.getAssets(), "bold.ttf");
        TextView bold = new TextView(app);
        bold.setTypeface(null, Typeface.BOLD);
        assertTrue(app instanceof MyApplication);
        assertEquals(bundled, bold.getTypeface());
        assertEquals(bundled, Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Test
    public void splashIsFullScreenAndOpensMainActivityAfterFiveSeconds() throws Exception {
        // Nonzero values first, so the zero sum below shows that starting the splash reset them.
        CommanUtils.intAdmobClick = 3;
        CommanUtils.intAdmobJolink = 2;
        Activity splash = launch();
        assertTrue(splash instanceof Spalshscreen);
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(((AppCompatActivity) splash).getSupportActionBar().isShowing());
        assertEquals(0, CommanUtils.intAdmobClick + CommanUtils.intAdmobJolink);
        // 4900 ms with nothing started, then 100 ms more with MainActivity started, pins the delay
        // at 5000 ms.
        idle(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        var splash = Robolectric.buildActivity(Spalshscreen.class).setup();
        splash.get().onBackPressed();
        // Destroying the activity and then passing the 5000 ms mark checks that the delayed start
        // does not fire after back.
        splash.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
