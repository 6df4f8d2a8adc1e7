// Stand-in for AppLovin MAX (stubs/, not the real SDK; see standin.AdStandIn).
package com.applovin.mediation;

public interface MaxAd {
}
