// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** A banner: on load it shows a "Test ad" label and tells its listener. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loading without an ad size or unit ID set does not throw here, unlike the real SDK.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.answer(AdStandIn.admobNoFill, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(AdStandIn.label(getContext(), "AdMob banner"));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
