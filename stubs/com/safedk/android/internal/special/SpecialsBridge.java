// Stand-in for SafeDK's bridge (stubs/, not the real SDK): it hands the show on to the ad.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class SpecialsBridge {
    public static void interstitialAdShow(AdManagerInterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}
