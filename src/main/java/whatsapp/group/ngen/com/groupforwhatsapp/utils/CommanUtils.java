/*
 * Shared helpers and process-wide state: showToast shows a short toast, and readDirectory parses
 * the bundled directory.json asset into the object that MainActivity and SelectedCategory take
 * their categories and groups from.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.utils;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

public class CommanUtils {
    /**
     * Not changed in this class. AppStartTest expects the splash screen to reset both counters to
     * zero, and GroupScreensTest expects intAdmobJolink back at zero once an interstitial closes.
     */
    public static int intAdmobClick = 0;
    public static int intAdmobJolink = 0;
    public static String IMAGE_URL = "file:///android_asset/groups/";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static JSONObject readDirectory(Context context) {
        try (Scanner scanner = new Scanner(context.getAssets().open("directory.json"), "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // file as one token. An empty file makes next() throw NoSuchElementException, which is
            // not caught. The asset is read and parsed again on every call.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Turns an unreadable or malformed asset into an unchecked exception, which ends the
            // calling onCreate.
            throw new IllegalStateException("The bundled directory can't be read", e);
        }
    }
}
