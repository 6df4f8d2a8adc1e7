/*
 * Handles a failed load of a Google native ad for a container. It starts a new Google native load
 * through NativeAds.loadNativeAds and also loads an AppLovin MAX small native ad, whose view
 * replaces the container's contents. NativeAds keeps the MAX loader and the current ad in static
 * fields, so each new ad can destroy the one before it.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.qualafen.bodyscanner.pf.R;

public class NativeAdLoadListener extends AdListener {
    public final Activity activity;
    public final FrameLayout layout;

    public NativeAdLoadListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // This registers a new NativeAdLoadListener, so each further Google failure starts another
        // round here, including another MAX loader.
        NativeAds.loadNativeAds(activity, layout);
        // The new loader replaces any earlier one in NativeAds.nativeLoader; the destroy call
        // below uses whichever loader is stored when the ad arrives.
        NativeAds.nativeLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.apploving_native_small), activity);
        NativeAds.nativeLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (NativeAds.maxNativeAd != null) {
                    NativeAds.nativeLoader.destroy(NativeAds.maxNativeAd);
                }

                // Save ad for cleanup.
                NativeAds.maxNativeAd = ad;

                // Add ad view to view.
                layout.removeAllViews();
                layout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        NativeAds.nativeLoader.loadAd();
    }

}
