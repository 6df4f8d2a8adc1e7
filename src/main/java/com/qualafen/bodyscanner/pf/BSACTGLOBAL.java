package com.qualafen.bodyscanner.pf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.com.apploving.AppOpenManager;

/**
 * The application named in the manifest. It starts the app-open ad manager and holds the state
 * that the ad classes share.
 */
public class BSACTGLOBAL extends Application {
    /**
     * True while an interstitial is on screen; the full-screen callbacks set and clear it.
     */
    public static boolean adsEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        // Not stored anywhere: its registration as lifecycle callbacks keeps it reachable.
        new AppOpenManager(this);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
