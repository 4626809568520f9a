// Stand-in for Google Mobile Ads (ad service, not rebuilt): told how a full-screen ad load ended.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
