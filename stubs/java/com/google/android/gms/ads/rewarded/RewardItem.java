// Stand-in for Google Mobile Ads (ad service, not rebuilt): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
