// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import standin.AdStandIn;

/** Loads one native ad: its headline says it is a test ad. */
public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and sends nothing, unlike the SDK: after AdStandIn's delay the native
     * listener gets a test ad, or the ad listener gets no fill under admobNoFill.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.answer(AdStandIn.admobNoFill, new Runnable() {
            @Override
            public void run() {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad (AdMob native)"));
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public NativeAd.OnNativeAdLoadedListener nativeAdListener;
        public NativeAdOptions options;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
