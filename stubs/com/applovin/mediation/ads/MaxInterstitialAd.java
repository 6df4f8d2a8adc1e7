// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

/** A MAX interstitial: ready after a load, shown once as a dialog. */
public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;
    public boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The outcome is fixed by the maxNoFill switch, unlike the real SDK, which requests an ad
        // from its network.
        AdStandIn.answer(AdStandIn.maxNoFill, new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(new MaxAd() {
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final MaxAd ad = new MaxAd() {
        };
        if (!ready || activity.isDestroyed()) {
            listener.onAdDisplayFailed(ad, new MaxError() {
            });
            return;
        }
        ready = false;
        AdStandIn.showFullScreen(activity, "MAX interstitial", new Runnable() {
            @Override
            public void run() {
                listener.onAdHidden(ad);
            }
        });
        listener.onAdDisplayed(ad);
    }
}
