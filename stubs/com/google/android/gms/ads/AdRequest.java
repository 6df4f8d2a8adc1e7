// Stand-in for Google Mobile Ads (stubs/, not the real SDK; see standin.AdStandIn).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
