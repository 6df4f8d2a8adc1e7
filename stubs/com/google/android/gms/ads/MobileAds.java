// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdStandIn;

public class MobileAds {
    /**
     * Does no setup; after AdStandIn's delay it passes an empty status.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        };
        AdStandIn.answer(false, done, done);
    }
}
