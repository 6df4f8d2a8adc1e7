/*
 * Builds a Google Mobile Ads banner, places it in the given container and starts loading it, sized
 * to the container's measured width. It runs as a Runnable posted to the container, so it usually
 * runs after the container has a width. The new view is kept in the shared BannerAds.admobBanner
 * field, and a BannerAdListener attached to it handles a failed load.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qualafen.bodyscanner.pf.R;

public class AdMobBannerLoader implements Runnable {
    public final Activity activity;
    public final FrameLayout layout;

    public AdMobBannerLoader(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        BannerAds.admobBanner = new AdView(activity);
        BannerAds.admobBanner.setAdUnitId(activity.getResources().getString(R.string.admob_bannerads));
        // Clearing the container first keeps only one banner in it when the loader runs again.
        layout.removeAllViews();
        layout.addView(BannerAds.admobBanner);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = layout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Adaptive sizes take density-independent pixels, so the pixel width is divided by
        // density; for example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        BannerAds.admobBanner.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        BannerAds.admobBanner.loadAd(adRequest);
        BannerAds.admobBanner.setAdListener(new BannerAdListener(activity, layout));
    }
}
