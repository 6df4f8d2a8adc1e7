/*
 * Once the AppLovin SDK reports that it is initialized, this creates the MAX interstitial for the
 * configured ad unit, stores it in InterstitialAds.maxInterstitial, attaches the shared
 * interstitial listener and requests the first ad. InterstitialAds.showInterstitial registers it
 * while no MAX interstitial exists.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.qualafen.bodyscanner.pf.R;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity activity;

    public AppLovinInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized, start loading ads
        InterstitialAds.maxInterstitial = new MaxInterstitialAd( activity.getResources().getString( R.string.AppLovin_Interstitial_Ads ),  activity );
        // The listener is set before loadAd so that the load result, including the retry after a
        // failure, reaches it.
        InterstitialAds.maxInterstitial.setListener( new InterstitialAds.AppLovinInterstitialListener() );
        InterstitialAds.maxInterstitial.loadAd();
    }
}
