/*
 * Reacts to the load result of the Google banner. On a failure it puts an AppLovin MAX banner in
 * the same container, and its other callbacks do nothing. The MAX banner lives in the shared
 * static BannerAds.applovinBanner, so each later failure replaces the previous fallback. The new
 * banner fills the container's width, takes the banner_height dimension, has a white background
 * and starts loading once it has been added.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.qualafen.bodyscanner.pf.R;

public class BannerAdListener extends AdListener {
    public final Activity activity;
    public final FrameLayout container;

    public BannerAdListener(final Activity activity, final FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Runs each time the Google banner fails to load, so it can run more than once for the same
     * container; the null check below handles an earlier fallback.
     */
    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        // If an ad fails to load, load an AppLovin banner ad.
        if (BannerAds.applovinBanner != null) {
            // Destroy the previous fallback banner and take it out of this container before the
            // shared static reference is replaced, so only one stays active.
            BannerAds.applovinBanner.destroy();
            container.removeView(BannerAds.applovinBanner);
        }

        // The fallback reads its ad unit from the apploving_banner string resource.
        BannerAds.applovinBanner = new MaxAdView(activity.getResources().getString(R.string.apploving_banner), activity);
        // Every callback here is empty, so the code does not act on load or display results of the
        // fallback banner.
        BannerAds.applovinBanner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // getDimensionPixelSize turns the dimension resource into whole pixels for this screen,
        // and MATCH_PARENT makes the width fill the container.
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        BannerAds.applovinBanner.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx));
        BannerAds.applovinBanner.setBackgroundColor(Color.WHITE);

        container.addView(BannerAds.applovinBanner);
        BannerAds.applovinBanner.loadAd();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
