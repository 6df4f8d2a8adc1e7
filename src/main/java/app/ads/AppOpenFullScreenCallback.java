/*
 * Follows the full-screen lifecycle of an app-open ad for the given AppOpenManager. It raises the
 * static isShowingAd flag while the ad is on screen. After dismissal it clears the manager's
 * stored ad, lowers the flag and asks the manager to load the next ad. It ignores a failure to
 * show.
 */
package app.ads;

import com.com.apploving.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadOpenAppAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

}
