/*
 * Picks which loaded ad to show for a reward or an interstitial by scoring each source and taking
 * the highest. Rewarded scores follow the ladder 10, 5, 1, 0.5: Unity's High, Med, Low and plain
 * flags, and adsManager's second, third, fourth and first slots. Interstitial scores come from
 * getLoadedValue and getInterstitialValue. An interstitial that scores at least both rewarded
 * scores wins, and the reward message is sent at once; otherwise adsManager or Unity shows a
 * rewarded ad. On the Unity path the reward is handed over through unityAdManager's rewardHandler
 * and rewardAmount, which its RewardShowListener reads later.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvatro.apache.activities.MainActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class RewardDispatcher
{
    public MainActivity activity;
    public Boolean adShowing = false;

    public RewardDispatcher(MainActivity a)
    {
        activity = a;
    }

    /**
     * The reward goes to rewardHandler as a message whose data holds "tools_reward" =
     * rewardAmount. On the unityAdManager path, RewardShowListener sends it instead.
     */
    public void showRewardAd(final Handler rewardHandler, final int rewardAmount)
    {
        // A source with nothing loaded keeps a score of 0. Example: Unity High loaded (10), no
        // adsManager rewarded slot (0), interstitials 5 and 0. Neither interstitial reaches 10, so
        // the rewarded branch runs and Unity wins 10 to 0.
        double admobEcpm = 0.0;
        double unityEcpm = 0.0;
        double interstitialTmp = 0.0;

        if(activity.unityAdManager.rewardedHighLoaded)
            unityEcpm = 10;
        else if(activity.unityAdManager.rewardedMedLoaded)
            unityEcpm = 5;
        else if(activity.unityAdManager.rewardedLowLoaded)
            unityEcpm = 1;
        else if(activity.unityAdManager.rewardedLoaded)
            unityEcpm = 0.5;
        // The first non-null slot, checked in the order second, third, fourth, first, sets the
        // score.
        if(activity.adsManager.secondRewarded!=null)
            admobEcpm = 10;
        else if(activity.adsManager.thirdRewarded!=null)
            admobEcpm = 5;
        else if(activity.adsManager.fourthRewarded!=null)
            admobEcpm = 1;
        else if(activity.adsManager.firstRewarded!=null)
            admobEcpm = 0.5;
        interstitialTmp = activity.adsManager.getInterstitialValue();
        double unityInterstitial = activity.unityAdManager.getLoadedValue();

        // Because of >=, an interstitial also wins when it only ties the best rewarded score.
        if((interstitialTmp>=unityEcpm && interstitialTmp >= admobEcpm) ||
                (unityInterstitial>=unityEcpm && unityInterstitial >= admobEcpm))
        {
            showInterstitial();
            try {
                // The reward message goes out right after showInterstitial returns, without
                // waiting for any ad callback; exceptions from the handler are swallowed.
                Message msg = rewardHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("tools_reward", rewardAmount);
                msg.setData(bundle);
                rewardHandler.sendMessage(msg);
            } catch (Exception ignored) {}
            return;
        }

        // Ties go to adsManager.
        if(admobEcpm==unityEcpm)
            activity.adsManager.showRewardedAd(rewardHandler,rewardAmount);
        else if(admobEcpm > unityEcpm)
            activity.adsManager.showRewardedAd(rewardHandler,rewardAmount);
        else
        {
            // These are set before UnityAds.show because RewardShowListener reads them when the
            // show completes.
            activity.unityAdManager.rewardHandler = rewardHandler;
            activity.unityAdManager.rewardAmount = rewardAmount;
            activity.unityAdManager.activity.commandSender.adShowing = false;
            // If the SDK isn't initialized, nothing is shown and this method sends no reward
            // message.
            if(UnityAds.isInitialized())
            {
                IUnityAdsShowListener adShowListener =
                        activity.unityAdManager.new RewardShowListener();
                // Placements are tried in the same order as the scoring above, so the one shown is
                // the tier that set unityEcpm.
                if(activity.unityAdManager.rewardedHighLoaded)
                    UnityAds.show(activity.unityAdManager.activity,
                            "Rewarded_Android_Unity_High", adShowListener);
                else if(activity.unityAdManager.rewardedMedLoaded)
                    UnityAds.show(activity.unityAdManager.activity,
                            "Rewarded_Android_Unity_Med", adShowListener);
                else if(activity.unityAdManager.rewardedLowLoaded)
                    UnityAds.show(activity.unityAdManager.activity,
                            "Rewarded_Android_Unity_Low", adShowListener);
                else if(activity.unityAdManager.rewardedLoaded)
                    UnityAds.show(activity.unityAdManager.activity,
                            "Rewarded_Android", adShowListener);
            }
        }
    }

    public void showInterstitial()
    {
        double unityEcpm = activity.unityAdManager.getLoadedValue();
        double admobEcpm = activity.adsManager.getInterstitialValue();

        // Both scores at zero means neither source has an interstitial loaded, so nothing is
        // shown.
        if(admobEcpm==0&&unityEcpm==0)
            return;

        // Ties go to adsManager.
        if(admobEcpm==unityEcpm)
            activity.adsManager.showInterstitial();
        else if(unityEcpm>admobEcpm)
        {
            UnityAdManager unityManager = activity.unityAdManager;
            if(UnityAds.isInitialized())
            {
                if(unityManager.interstitialHighLoaded)
                    UnityAds.show(unityManager.activity, "Interstitial_Android_Unity_High");
                else if(unityManager.interstitialMedLoaded)
                    UnityAds.show(unityManager.activity, "Interstitial_Android_Unity_Med");
                else if(unityManager.interstitialLowLoaded)
                    UnityAds.show(unityManager.activity, "Interstitial_Android_Unity_Low");
                else if(unityManager.interstitialLoaded)
                    UnityAds.show(unityManager.activity, "Interstitial_Android");
                // A shown placement is used up: clear the flags and start the load chain again.
                unityManager.interstitialHighLoaded = unityManager.interstitialMedLoaded =
                        unityManager.interstitialLowLoaded = unityManager.interstitialLoaded = false;
                // Reloading starts at the High tier, and each failed tier falls through to the
                // next in UnityAdManager's load listeners.
                UnityAds.load("Interstitial_Android_Unity_High",
                        unityManager.new InterstitialHighLoadListener());
            }
        }
        else
            activity.adsManager.showInterstitial();
    }

    /**
     * Called before a link opens in the browser, which leaves the app: a loaded interstitial
     * shows first.
     */
    public void onExternalLink()
    {
        showInterstitial();
    }
}
