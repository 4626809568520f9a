// Stand-in for Google Mobile Ads (ad service, not rebuilt): the SDK's start, which has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
