// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import standin.AdStandIn;
import standin.FullScreenAdStandIn;

public class AppOpenAd extends FullScreenAdStandIn {

    /**
     * Sends no request; after a delay the callback gets a test ad or, under admobNoFill, no fill.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final AppOpenAdLoadCallback callback) {
        AdStandIn.answer(AdStandIn.admobNoFill, new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new AppOpenAd());
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
