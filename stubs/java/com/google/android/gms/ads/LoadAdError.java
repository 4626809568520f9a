// Stand-in for Google Mobile Ads (ad service, not rebuilt): why a load failed (always no fill).
package com.google.android.gms.ads;

public class LoadAdError {
}
