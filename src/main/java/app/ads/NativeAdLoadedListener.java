package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded AdMob native ad in NativeAds.nativeAd, destroying the one it replaces, and
 * shows its headline in the layout.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout layout;

    public NativeAdLoadedListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroy the previous ad before its last reference is overwritten, or it keeps its
        // resources.
        if (NativeAds.nativeAd != null) {
            NativeAds.nativeAd.destroy();
        }
        NativeAds.nativeAd = nativeAd;

        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        // Clearing first keeps the slot to a single child holding the newest headline.
        layout.removeAllViews();
        layout.addView(headline);
    }
}
