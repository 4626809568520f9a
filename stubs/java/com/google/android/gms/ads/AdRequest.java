// Stand-in for Google Mobile Ads (ad service, not rebuilt): an ad request, built and handed on.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
