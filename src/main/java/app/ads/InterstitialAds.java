/*
 * Shows full-screen interstitials from two sources kept in static fields: a Google Ad Manager
 * interstitial and an AppLovin MAX interstitial. showInterstitial prefers a loaded Google ad, then
 * a ready MAX ad, and otherwise requests new ads; the first time no MAX interstitial exists, it
 * starts the AppLovin SDK. Load callbacks store the Google ad and reload it after a failure or a
 * dismissal. The MAX listener reloads after an ad is hidden and retries failed loads with growing
 * delays. BSACTGLOBAL.adsEnabled is set to true while an ad is on screen.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;
import com.qualafen.bodyscanner.pf.BSACTGLOBAL;
import com.qualafen.bodyscanner.pf.R;

import java.util.concurrent.TimeUnit;

public class InterstitialAds {
    public static Activity activity;
    public static AdManagerInterstitialAd interstitialAd;
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Counts consecutive MAX load failures; a successful load resets it to zero, and it serves as
     * the exponent of the retry delay.
     */
    public static int retryCount = 0;

    public static void showInterstitial(Activity activity) {
        // Each entry point stores the activity, so listeners that hold none, such as
        // AppLovinInterstitialListener, can pass it to showMaxInterstitial.
        InterstitialAds.activity = activity;

        // A non-null interstitialAd means a Google ad has loaded and has not yet been dismissed or
        // failed to show, because those callbacks and a failed load set it back to null.
        if (InterstitialAds.interstitialAd != null) {
            SpecialsBridge.interstitialAdShow(InterstitialAds.interstitialAd, activity);
        } else {
            if (InterstitialAds.maxInterstitial != null) {
                if (InterstitialAds.maxInterstitial.isReady()) {
                    InterstitialAds.maxInterstitial.showAd();
                } else {
                    if (InterstitialAds.interstitialAd != null) {
                        SpecialsBridge.interstitialAdShow(InterstitialAds.interstitialAd, activity);
                    } else {
                        InterstitialAds.loadInterstitial(activity);
                    }
                }
            } else {
                if (InterstitialAds.interstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(InterstitialAds.interstitialAd, activity);
                } else {
                    InterstitialAds.loadInterstitial(activity);
                }

                // The mediation provider is set before initializeSdk. When initialization
                // completes, AppLovinInitListener creates and loads maxInterstitial, so this
                // branch runs only until that has happened.
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, new AppLovinInitListener(activity));
            }

            // Whichever branch ran, a Google load is requested here, so that a Google ad can be
            // ready for the next call.
            InterstitialAds.loadInterstitial(activity);
        }
    }

    public static void loadInterstitial(Activity activity) {
        InterstitialAds.activity = activity;
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        // The result arrives later in InterstitialLoadCallback, which stores the ad in
        // interstitialAd; this call returns before the ad is available.
        AdManagerInterstitialAd.load(
                activity,
                activity.getResources().getString(R.string.admob_interstitial),
                adManagerAdRequest,
                new InterstitialLoadCallback(activity)
        );
    }
    /**
     * Shared by the MAX interstitials that the init listeners create; it reads the static
     * maxInterstitial and activity fields, so it acts on the most recently stored ones.
     */
    public static class AppLovinInterstitialListener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            retryCount = 0;
            Log.d("AppLovinAds_log", "onAdLoaded: ");
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Hiding ends the display, so the flag drops and the next ad is requested at once for
            // the following show.
            BSACTGLOBAL.adsEnabled = false;
            Log.d("AppLovinAds_log", "onAdHidden: ");
            maxInterstitial.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            Log.d("AppLovinAds_log", "onAdClicked: ");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            Log.d("AppLovinAds_log", "onAdLoadFailed: ");

            // After the first failure retryCount is 1, which gives 2^1 = 2 s; the fifth failure
            // gives 32 s; from the sixth on the exponent stays at 6, which gives 64 s.
            retryCount++;

            // Retry with exponentially growing delay, capped at 2^6 seconds
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
            // A Handler made without arguments binds to the current thread's Looper, so this
            // callback has to run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    maxInterstitial.loadAd();
                }
            }, delayMillis);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            Log.d("AppLovinAds_log", "onAdDisplayFailed: ");
            BSACTGLOBAL.adsEnabled = false;
            // After a display failure a new MAX load starts, and then showMaxInterstitial tries
            // again; because the MAX ad is not ready, it shows a loaded Google ad if there is one
            // and otherwise requests one.
            maxInterstitial.loadAd();
            showMaxInterstitial(activity);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            BSACTGLOBAL.adsEnabled = true;
            Log.d("AppLovinAds_log", "onAdDisplayed: ");
        }
    }

    /**
     * Dereferences maxInterstitial without a null check, so an AppLovin init listener must already
     * have created it.
     */
    public static void showMaxInterstitial(Activity activity) {
        InterstitialAds.activity = activity;
        if (maxInterstitial.isReady()) {
            maxInterstitial.showAd();
        } else if (!maxInterstitial.isReady()) {
            if (interstitialAd != null) {
                SpecialsBridge.interstitialAdShow(InterstitialAds.interstitialAd, activity);
            } else {
                InterstitialAds.loadInterstitial(activity);
            }
            // A MAX load is requested in this branch so that a later call can find the ad ready.
            maxInterstitial.loadAd();
        }
    }

    /**
     * Receives the result of loadInterstitial and keeps the activity, so that a retry and the
     * full-screen callback reload in the same activity.
     */
    public static class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
        final Activity activity;

        public InterstitialLoadCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            InterstitialAds.interstitialAd = interstitialAd;

            // The full-screen callback gets this load callback so that it can reach the activity
            // when it reloads after a dismissal or a failure.
            InterstitialAds.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(InterstitialLoadCallback.this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            InterstitialAds.interstitialAd = null;
            // A failed load requests another one immediately, without the delay used for MAX
            // retries.
            InterstitialAds.loadInterstitial(activity);
        }
    }
}
