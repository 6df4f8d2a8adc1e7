// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.sdk;

import android.content.Context;

import standin.AdStandIn;

public class AppLovinSdk {
    public static AppLovinSdk instance;
    public String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** Initialization always succeeds; the listener hears of it after the stand-in's delay. */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        };
        AdStandIn.answer(false, done, done);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
