/*
 * Entry point for banner ads on a screen. With a network connection it initializes Google Mobile
 * Ads and posts an AdMobBannerLoader to the container, so loading waits until the container has
 * been laid out. Without a connection it sets the container's height to zero. The two static
 * fields hold the current Google banner and the current fallback banner.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.qualafen.bodyscanner.pf.BSACTGLOBAL;

public class BannerAds {
    public static AdView admobBanner;
    public static MaxAdView applovinBanner;

    public static void loadBanners(Activity activity, final FrameLayout layout) {
        if (BSACTGLOBAL.isNetworkAvailable(activity)) {

            MobileAds.initialize(activity, new MobileAdsInitListener());
            layout.post(new AdMobBannerLoader(activity, layout));

        } else {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = 0;
        }
    }
}
