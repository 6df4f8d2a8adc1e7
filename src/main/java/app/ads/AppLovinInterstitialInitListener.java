/*
 * Does the same work as AppLovinInitListener when the AppLovin SDK finishes initializing: it
 * builds a MAX interstitial for the configured ad unit, stores it in
 * InterstitialAds.maxInterstitial, replacing any interstitial stored there, attaches the shared
 * listener and starts a load.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.qualafen.bodyscanner.pf.R;

public class AppLovinInterstitialInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity activity;

    public AppLovinInterstitialInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized, start loading ads
        InterstitialAds.maxInterstitial = new MaxInterstitialAd( activity.getResources().getString( R.string.AppLovin_Interstitial_Ads ),  activity );
        InterstitialAds.maxInterstitial.setListener( new InterstitialAds.AppLovinInterstitialListener() );
        // InterstitialAds.AppLovinInterstitialListener schedules retries after failures, so one
        // call here is enough.
        InterstitialAds.maxInterstitial.loadAd();
    }
}
