// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(AdStandIn.maxNoFill, new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    /**
     * Empty in this stub; the real SDK's destroy releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }
}
