/*
 * Tracks which Unity Ads placements are loaded, using two load chains, one for interstitials and
 * one for rewarded ads, each tried in the tier order High, Med, Low, plain. Completed
 * initialization starts both chains. A load listener sets its flag on success and ends the chain,
 * or clears its flag and loads the next tier on failure, so one run of a chain sets at most one
 * flag. RewardDispatcher reads the flags and getLoadedValue, clears the interstitial flags after a
 * show, and fills rewardHandler and rewardAmount before a rewarded show so RewardShowListener can
 * deliver the reward.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvatro.apache.activities.MainActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdManager {
    public MainActivity activity;

    /**
     * SDK load callbacks write these flags and RewardDispatcher reads them; a true flag marks a
     * placement whose last load succeeded.
     */
    public boolean interstitialLoaded=false;
    public boolean interstitialHighLoaded =false;
    public boolean interstitialMedLoaded =false;
    public boolean interstitialLowLoaded=false;
    public boolean rewardedLoaded=false;
    public boolean rewardedHighLoaded=false;
    public boolean rewardedMedLoaded=false;
    public boolean rewardedLowLoaded=false;

    /**
     * Hand-off from RewardDispatcher to RewardShowListener; both must be set before a rewarded
     * show starts.
     */
    public Handler rewardHandler;
    public int rewardAmount;

    public UnityAdManager(final MainActivity a) {
        activity = a;
        // The third argument turns on Unity Ads test mode; InitListener starts loading once setup
        // finishes.
        UnityAds.initialize(a, "YOUR_UNITY_GAME_ID", true,
                new InitListener());
    }

    /**
     * Maps the best loaded interstitial tier to RewardDispatcher's score ladder: 10, 5, 1, 0.5, or
     * 0 when none is loaded. Tiers are checked from High down, so with Med and plain both true it
     * returns 5.
     */
    public double getLoadedValue()
    {
        if(interstitialHighLoaded)
            return 10;
        if(interstitialMedLoaded)
            return 5;
        if(interstitialLowLoaded)
            return 1;
        if(interstitialLoaded)
            return 0.5;
        else
            return 0;
    }

    public class InitListener implements IUnityAdsInitializationListener
    {
        @Override
        public void onInitializationComplete()
        {
            // Both chains start here, each at its High tier.
            loadRewarded();
            UnityAds.load("Interstitial_Android_Unity_High",
                    new InterstitialHighLoadListener());
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError
                                                   unityAdsInitializationError, String s)
        {

        }
    }

    /**
     * Clears all four rewarded flags first, so a placement that was just shown no longer scores
     * while the new chain runs, then restarts at High.
     */
    public void loadRewarded()
    {
        rewardedLoaded = false;
        rewardedHighLoaded = false;
        rewardedMedLoaded = false;
        rewardedLowLoaded = false;
        UnityAds.load("Rewarded_Android_Unity_High", new RewardedHighLoadListener());
    }

    /**
     * Interstitial chain: each tier's failure loads the next (High, Med, Low, plain), and a
     * success only sets its flag and ends the chain.
     */
    public class InterstitialHighLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            interstitialHighLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            interstitialHighLoaded = false;
            UnityAds.load("Interstitial_Android_Unity_Med",
                    new InterstitialMedLoadListener());
        }
    }

    public class InterstitialMedLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            interstitialMedLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            interstitialMedLoaded = false;
            UnityAds.load("Interstitial_Android_Unity_Low",
                    new InterstitialLowLoadListener());
        }
    }

    public class InterstitialLowLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            interstitialLowLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            interstitialLowLoaded = false;
            UnityAds.load("Interstitial_Android",
                    new InterstitialLoadListener());
        }
    }

    public class InterstitialLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            interstitialLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // This is the last tier, so a failure here ends the chain without setting any
            // interstitial flag.
            interstitialLoaded = false;
        }
    }

    /**
     * The rewarded chain has the same shape as the interstitial one: High, Med, Low, then plain,
     * stopping at the first success.
     */
    public class RewardedHighLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            rewardedHighLoaded=true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            rewardedHighLoaded=false;
            UnityAds.load("Rewarded_Android_Unity_Med", new RewardedMedLoadListener());
        }
    }

    public class RewardedMedLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            rewardedMedLoaded=true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            rewardedMedLoaded=false;
            UnityAds.load("Rewarded_Android_Unity_Low", new RewardedLowLoadListener());
        }
    }

    public class RewardedLowLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            rewardedLowLoaded=true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            rewardedLowLoaded=false;
            UnityAds.load("Rewarded_Android", new RewardedLoadListener());
        }
    }

    public class RewardedLoadListener implements IUnityAdsLoadListener
    {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            rewardedLoaded=true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // Last rewarded tier: a failure ends the chain and rewardedLoaded stays false.
            rewardedLoaded=false;
        }
    }

    /**
     * RewardDispatcher attaches this to each rewarded show; both the failure path and the
     * completion path restart the rewarded chain through loadRewarded.
     */
    public class RewardShowListener implements IUnityAdsShowListener
    {
        @Override
        public void onUnityAdsShowFailure(String s,
                                          UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            loadRewarded();
            try
            {
                // Blocks the callback's thread for one second after starting the reload; this path
                // sends no reward message.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            // The reload starts before the reward is sent. The message carries tools_reward =
            // rewardAmount, the same shape RewardDispatcher uses, and any exception from the
            // handler, a null handler included, is swallowed.
            loadRewarded();
            try
            {
                Message msg = rewardHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("tools_reward", rewardAmount);
                msg.setData(bundle);
                rewardHandler.sendMessage(msg);
            }
            catch (Exception e)
            {

            }
        }
    }
}
