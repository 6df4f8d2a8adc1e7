// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import standin.AdStandIn;
import standin.FullScreenAdStandIn;

public class AdManagerInterstitialAd extends FullScreenAdStandIn {

    /**
     * Sends nothing; a delayed test ad or, under admobNoFill, no fill follows.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            final AdManagerInterstitialAdLoadCallback callback) {
        AdStandIn.answer(AdStandIn.admobNoFill, new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new AdManagerInterstitialAd());
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
