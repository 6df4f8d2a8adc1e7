// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

/** A MAX banner: on load it shows a "Test ad" label and tells its listener. */
public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(AdStandIn.maxNoFill, new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(AdStandIn.label(getContext(), "MAX banner"));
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

    public void destroy() {
        removeAllViews();
    }
}
