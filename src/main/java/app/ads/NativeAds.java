/*
 * Requests a Google native ad for a container. It initializes Google Mobile Ads and builds an
 * AdLoader for the admob_native unit with video set to start muted. A loaded ad goes to
 * NativeAdLoadedListener, and a failure goes to NativeAdLoadListener, which falls back to
 * AppLovin. The static fields hold the current MAX loader, the current MAX ad and a Google native
 * ad, shared across screens.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.qualafen.bodyscanner.pf.R;

public class NativeAds {
    public static MaxAd maxNativeAd;
    public static MaxNativeAdLoader nativeLoader;
    public static NativeAd nativeAd;

    public static void loadNativeAds(final Activity activity, final FrameLayout layout) {
        // Initialization runs in the background and its completion is ignored; the load below is
        // sent without waiting for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.admob_native));
        builder.forNativeAd(new NativeAdLoadedListener(activity, layout));

        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
        NativeAdOptions nativeAdOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(nativeAdOptions);

        // NativeAdLoadListener overrides only onAdFailedToLoad, so this listener matters only when
        // a load fails.
        AdLoader adLoader = builder.withAdListener(new NativeAdLoadListener(activity, layout)).build();
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        adLoader.loadAd(adManagerAdRequest);
    }
}
