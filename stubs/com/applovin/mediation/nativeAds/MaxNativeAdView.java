// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        addView(AdStandIn.label(context, "MAX native"));
    }
}
