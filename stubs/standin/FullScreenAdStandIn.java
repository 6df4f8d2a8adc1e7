// Stand-in (stubs/, not Google Mobile Ads): the full-screen part shared by the AdMob interstitial
// and app-open stand-ins. An ad shows once; showing it again, or on a destroyed activity, fails.
package standin;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenAdStandIn {
    public FullScreenContentCallback callback;
    public boolean used;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (used || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(used ? 4 : 1, "The ad can't be shown"));
            }
            return;
        }
        used = true;
        AdStandIn.showFullScreen(activity, getClass().getSimpleName(), new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
