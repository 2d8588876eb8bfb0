/*
 * Holds nothing: the constructor ignores its Activity and the class has no other members.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.utils;

import android.app.Activity;

public class FacebookAdsUtils {
    public FacebookAdsUtils(Activity activity) {
    }
}
