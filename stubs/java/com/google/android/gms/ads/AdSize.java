// Stand-in for Google Mobile Ads (ad service, not rebuilt): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A width of -1 is the full width of the screen. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (width < 0) {
            width = (int) (context.getResources().getDisplayMetrics().widthPixels
                    / context.getResources().getDisplayMetrics().density);
        }
        return new AdSize(width, 50);
    }
}
