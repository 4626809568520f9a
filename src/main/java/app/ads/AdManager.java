package app.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdView;
import com.ralvatro.apache.activities.MainActivity;

public class AdManager {
    public MainActivity activity;
    public Context context;
    public AdView adView;
    public Object firstRewarded;
    public Object secondRewarded;
    public Object thirdRewarded;
    public Object fourthRewarded;

    public AdManager(MainActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void initialize() {
    }

    public void loadHighInterstitial() {
    }

    public void showBanner() {
    }

    public void hideBanner() {
    }

    public double getInterstitialValue() {
        return 0;
    }

    public void showInterstitial() {
    }

    public void showRewardedAd(Handler handler, int rewardAmount) {
    }
}
