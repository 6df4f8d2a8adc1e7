// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.sdk;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** The ad and error values that the MAX stand-ins hand to their listeners. */
public final class MaxStandIn {
    private MaxStandIn() {
    }

    public static MaxAd ad(final String adUnitId) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }
        };
    }

    public static MaxError error(final String message) {
        return new MaxError() {
            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}
