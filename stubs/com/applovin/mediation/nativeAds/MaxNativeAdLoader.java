// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.MaxStandIn;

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
                listener.onNativeAdLoaded(new MaxNativeAdView(context), MaxStandIn.ad(adUnitId));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoadFailed(adUnitId, MaxStandIn.error("No fill"));
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
