/*
 * Follows a shown Google interstitial through its full-screen lifecycle and keeps
 * BSACTGLOBAL.adsEnabled true only while the ad is on screen. A dismissal and a failure to show
 * both clear InterstitialAds.interstitialAd and request a replacement. A failure to show first
 * hands over to the MAX interstitial.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qualafen.bodyscanner.pf.BSACTGLOBAL;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAds.InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialAds.InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        BSACTGLOBAL.adsEnabled = false;
        InterstitialAds.interstitialAd = null;
        InterstitialAds.loadInterstitial(loadCallback.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        BSACTGLOBAL.adsEnabled = false;
        InterstitialAds.interstitialAd = null;

        // interstitialAd has to be cleared first; otherwise showMaxInterstitial would try to show
        // the same failed Google ad again whenever the MAX ad is not ready.
        InterstitialAds.showMaxInterstitial(loadCallback.activity);
        InterstitialAds.loadInterstitial(loadCallback.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        BSACTGLOBAL.adsEnabled = true;
    }
}
