package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralvatro.apache.activities.MainActivity;

/**
 * The AdMob side: the banner, and interstitial and rewarded ads, each kind loaded as a chain of
 * four tiers from the best down, a failed load moving on to the next tier, like UnityAdManager.
 */
public class AdManager {
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    public MainActivity activity;
    public Context context;
    /** MainActivity makes it and adds it to adContainerMain after this manager is built. */
    public AdView adView;
    public InterstitialAd highInterstitial, medInterstitial, lowInterstitial, interstitial;
    /** The rewarded tiers; RewardDispatcher scores second 10, third 5, fourth 1, first 0.5. */
    public RewardedAd firstRewarded, secondRewarded, thirdRewarded, fourthRewarded;

    public AdManager(MainActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** Starts the SDK and the rewarded chain. */
    public void initialize() {
        MobileAds.initialize(context);
        loadRewarded(0);
    }

    public void loadHighInterstitial() {
        loadInterstitial(0);
    }

    /** Loads interstitial tier 0 (high) to 3 (plain); a failure loads the next tier. */
    public void loadInterstitial(final int tier) {
        InterstitialAd.load(context, AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (tier == 0) highInterstitial = ad;
                else if (tier == 1) medInterstitial = ad;
                else if (tier == 2) lowInterstitial = ad;
                else interstitial = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (tier < 3) loadInterstitial(tier + 1);
            }
        });
    }

    /** Loads rewarded tier 0 (second) to 3 (first); a failure loads the next tier. */
    public void loadRewarded(final int tier) {
        RewardedAd.load(context, AD_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                if (tier == 0) secondRewarded = ad;
                else if (tier == 1) thirdRewarded = ad;
                else if (tier == 2) fourthRewarded = ad;
                else firstRewarded = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (tier < 3) loadRewarded(tier + 1);
            }
        });
    }

    public void showBanner() {
        if (adView != null) adView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        if (adView != null) adView.setVisibility(View.GONE);
    }

    /** Score of the best loaded interstitial: 10, 5, 1, 0.5, or 0 when none is loaded. */
    public double getInterstitialValue() {
        if (highInterstitial != null) return 10;
        if (medInterstitial != null) return 5;
        if (lowInterstitial != null) return 1;
        if (interstitial != null) return 0.5;
        return 0;
    }

    /**
     * Shows the best loaded interstitial (RewardDispatcher calls it only when one is). An ad shows
     * once, so the tiers are cleared and the chain loads again.
     */
    public void showInterstitial() {
        InterstitialAd ad = highInterstitial != null ? highInterstitial : medInterstitial != null
                ? medInterstitial : lowInterstitial != null ? lowInterstitial : interstitial;
        highInterstitial = medInterstitial = lowInterstitial = interstitial = null;
        ad.show(activity);
        loadHighInterstitial();
    }

    /**
     * Shows the best loaded rewarded ad. Once the reward is earned, MainActivity hears of it and
     * rewardHandler gets "tools_reward" = rewardAmount. The tiers are cleared and load again.
     */
    public void showRewardedAd(final Handler rewardHandler, final int rewardAmount) {
        RewardedAd ad = secondRewarded != null ? secondRewarded : thirdRewarded != null
                ? thirdRewarded : fourthRewarded != null ? fourthRewarded : firstRewarded;
        firstRewarded = secondRewarded = thirdRewarded = fourthRewarded = null;
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                activity.onUserEarnedReward(rewardItem);
                Message msg = rewardHandler.obtainMessage();
                msg.getData().putInt("tools_reward", rewardAmount);
                rewardHandler.sendMessage(msg);
            }
        });
        loadRewarded(0);
    }
}
