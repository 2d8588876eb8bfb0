/*
 * Loads interstitial ads: requestNewInterstitial asks the given ad to load with a default request,
 * and the constructor keeps nothing of its Activity.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils {
    public AdMobUtils(Activity activity) {
    }

    public void requestNewInterstitial(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
