/*
 * Robolectric tests that drive the real screens over the bundled directory. grid() launches the
 * app, waits out the splash and builds MainActivity from the intent it started. open() taps a grid
 * cell and builds SelectedCategory from the next intent, and tap() clicks a row's action and
 * unwraps the chooser it starts. The tests cover grid labels and icons, per-category lists and
 * counts, case-insensitive search, row pictures, joins with an interstitial on every third one,
 * and the share and report intents.
 */
package whatsapp.group.ngen.com.groupforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static whatsapp.group.ngen.com.groupforwhatsapp.AppStartTest.idle;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.squareup.picasso.Picasso;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import whatsapp.group.ngen.com.groupforwhatsapp.Category.SelectedCategory;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;

/**
 * A 1000dp tall screen lets every grid cell and list row be laid out, since getChildAt only
 * reaches views that are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GroupScreensTest {

    // Robolectric ends the previous test's loopers, Picasso's dispatcher among them.
    @Before
    public void freshPicasso() throws Exception {
        // Clearing the private static field makes the next Picasso call build a new instance with
        // a live dispatcher.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    static Intent next() {
        // Takes the oldest started intent off the application's queue, so each intent is returned
        // once and null means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static GridView grid() throws Exception {
        AppStartTest.launch();
        // Passes the splash's 5000 ms delay so MainActivity's intent is queued.
        idle(5000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        idle(100);
        return main.findViewById(R.id.gridCategory);
    }

    static ListView open(int category) throws Exception {
        // Only the position matters, since MainActivity's listener ignores the view and id.
        // Positions follow the grid: 0 All, 1 Love, 2 Funny, 3 Sports, 4 Study.
        grid().performItemClick(null, category, 0);
        SelectedCategory screen = Robolectric.buildActivity(SelectedCategory.class, next()).setup().get();
        idle(100);
        return screen.findViewById(R.id.listGroups);
    }

    /**
     * Up to 40 rounds of a 50 ms real sleep, for Picasso's background threads, and a 250 ms looper
     * advance, for its main-thread deliveries. That is about 2 s of real time in all before the
     * assertion fails.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(250);
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Joins the names of the rows on screen, each followed by a semicolon, then adds the count
     * text. Two Love groups give Love Quotes;Romantic Songs;2, and an empty list gives just 0.
     */
    static String namesAndCount(ListView list) {
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            names += text(list.getChildAt(i), R.id.tv_group_names) + ";";
        }
        return names + SelectedCategory.txtGroupCount.getText();
    }

    static Intent tap(ListView list, int row, int action) {
        list.getChildAt(row).findViewById(action).performClick();
        Intent chooser = next();
        // Null when the click started nothing, as when it showed an interstitial instead;
        // otherwise the intent wrapped in the chooser.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String joined(Intent view) {
        // A join must be a view intent aimed at the messaging app's package; the fixed invite
        // prefix is then cut so only the group code is compared.
        assertEquals(Intent.ACTION_VIEW + " com.whatsapp", view.getAction() + " " + view.getPackage());
        return view.getDataString().replace("https://chat.whatsapp.com/", "");
    }

    @Test
    public void gridShowsEachCategoryCutAtAmpersandAndAllWithItsIcon() throws Exception {
        GridView grid = grid();
        String[] names = {"All", "Love", "Funny", "Sports", "Study"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid.getChildAt(i), R.id.txtCategroyName));
        }
        ImageView allIcon = grid.getChildAt(0).findViewById(R.id.imgCategoryIcon);
        // Icons load asynchronously through Picasso, so the test waits for the drawable instead of
        // checking at once.
        waitUntil(() -> allIcon.getDrawable() != null);
    }

    @Test
    public void categoryListsJustItsGroupsAndAllListsEvery() throws Exception {
        assertEquals("Love Quotes;Romantic Songs;2", namesAndCount(open(1)));
        assertEquals(6, open(0).getChildCount());
        assertEquals("6", SelectedCategory.txtGroupCount.getText().toString());
        // Study has no groups: the list is empty, the count reads 0 and a No result toast is
        // shown.
        assertEquals("0", namesAndCount(open(4)));
        assertEquals("No result", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsCaseInsensitivelyAndClearingRestores() throws Exception {
        ListView list = open(0);
        EditText search = ((View) list.getParent()).findViewById(R.id.edtSearch);
        // Upper-case CLUB still finds Meme Club, and the count shows the filtered total of 1.
        search.setText("CLUB");
        idle(100);
        assertEquals("Meme Club;1", namesAndCount(list));
        search.setText("");
        idle(100);
        assertEquals(6, list.getChildCount());
        assertEquals("6", SelectedCategory.txtGroupCount.getText().toString());
    }

    @Test
    public void rowShowsBundledPictureOrGroupRemoved() throws Exception {
        ListView list = open(2);
        ImageView missing = list.getChildAt(0).findViewById(R.id.circleImageview);
        ImageView bundled = list.getChildAt(1).findViewById(R.id.circleImageview);
        // Loading is done for both rows once each row's progress view is gone, whether the picture
        // was found or not.
        waitUntil(() -> ((View) missing.getParent()).findViewById(R.id.pdLoading).getVisibility() == View.GONE
                && ((View) bundled.getParent()).findViewById(R.id.pdLoading).getVisibility() == View.GONE);
        // Row 0 has no bundled picture and falls back to the group_removed resource; row 1's
        // picture is not from a resource, so its resource id is -1.
        assertEquals(R.drawable.group_removed, shadowOf(missing.getDrawable()).getCreatedFromResId());
        assertEquals(-1, shadowOf(bundled.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void joinOpensTheGroupAndEveryThirdJoinAfterTheAdCloses() throws Exception {
        ListView list = open(0);
        assertEquals("RomSongs02", joined(tap(list, 1, R.id.txtJoin)));
        assertEquals("JokesDaily03", joined(tap(list, 2, R.id.txtJoin)));
        // Third join since the list opened: the interstitial shows and nothing is started yet.
        assertNull(tap(list, 3, R.id.txtJoin));
        // While the ad shows, none is loaded: a join opens at once.
        assertEquals("JokesDaily03", joined(tap(list, 2, R.id.txtJoin)));
        // Runs the posted onAdClosed, which opens the held third join, Meme Club, and resets the
        // join counter.
        idle(100);
        assertEquals("MemeClub04", joined(next().getParcelableExtra(Intent.EXTRA_INTENT)));
        assertEquals(0, CommanUtils.intAdmobJolink);
        // The count starts over: two joins open at once and the third shows the ad again.
        tap(list, 1, R.id.txtJoin);
        tap(list, 1, R.id.txtJoin);
        assertNull(tap(list, 1, R.id.txtJoin));
    }

    @Test
    public void shareSendsTheLinkWithTheInstallTextAndRatingLink() throws Exception {
        // Row 2 is Jokes Daily; the text carries the group's invite link and then the app's store
        // page.
        Intent share = tap(open(0), 2, R.id.txtShare);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertEquals("Join this group:\nhttps://chat.whatsapp.com/JokesDaily03\n\nFind more groups in this app:\n"
                + "https://play.google.com/store/apps/details?id=whatsapp.group.ngen.com.groupforwhatsapp",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportMailsTheGroupsIdAndName() throws Exception {
        // Reset first, so the last assertion proves the tap set it.
        SelectedCategory.isClickOnReport = false;
        Intent mail = tap(open(0), 3, R.id.txtReport);
        assertEquals(Intent.ACTION_SENDTO + " mailto", mail.getAction() + " " + mail.getScheme());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Report group", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the id, a newline and the name of row 3.
        assertEquals("4\nMeme Club", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(SelectedCategory.isClickOnReport);
    }
}
