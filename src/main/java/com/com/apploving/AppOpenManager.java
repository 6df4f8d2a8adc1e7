/*
 * Keeps at most one app-open ad in memory and tries to show it each time the count of started
 * activities rises from zero. The constructor registers the manager for activity lifecycle
 * callbacks and starts the first load at once. onActivityStarted and onActivityStopped keep
 * startedActivities in step. showAdIfAvailable either shows the held ad or falls back to
 * loadOpenAppAd, which skips the request while one is running or an ad is held.
 */
package com.com.apploving;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.qualafen.bodyscanner.pf.R;

import app.ads.AppOpenFullScreenCallback;

/**
 * Keeps one app-open ad loaded and shows it when the app comes back to the foreground, that is
 * when an activity starts while no other activity was started.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so there is one flag for every manager. While it is true, showAdIfAvailable shows
     * nothing and only asks for a load.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    /**
     * Set before a request and cleared in both load callbacks. A second loadOpenAppAd call during
     * a request therefore starts nothing.
     */
    public boolean isLoadingAd = false;
    public final Application application;
    /**
     * Count of activities between onActivityStarted and onActivityStopped; zero means none is
     * visible.
     */
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadOpenAppAd();
    }

    public void loadOpenAppAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // appOpenAd stays null, so the next showAdIfAvailable call starts a new
                        // load.
                        isLoadingAd = false;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        // With no ad held, or while one is showing, nothing is shown and a load is requested
        // instead.
        if (isShowingAd || appOpenAd == null) {
            loadOpenAppAd();
            return;
        }
        // The callback is set before show so that it is in place for the full-screen events that
        // show triggers.
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old count, so only a start from 0 to 1 tries to show an ad.
        // When the app moves between two of its own activities, the new one starts before the old
        // one stops, the count goes from 1 to 2, and nothing is shown.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
