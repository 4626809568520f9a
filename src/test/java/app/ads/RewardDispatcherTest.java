/*
 * Robolectric tests that build MainActivity and replace its commandHandler with one that records
 * each message's tools_reward code. Each test sets which AdMob or Unity ads count as loaded,
 * presses a start button, and then checks the recorded codes and which ad fields were used up.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ralvatro.apache.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start buttons through RewardDispatcher's three branches; a recording Handler stands for commandHandler. */
@RunWith(RobolectricTestRunner.class)
public class RewardDispatcherTest {
    MainActivity activity;
    List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is swapped after setup(), so messages the activity queued while it was being
        // created still target the old handler and are not recorded.
        activity.commandHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                codes.add(msg.getData().getInt("tools_reward"));
            }
        };
    }

    void startWeb() {
        activity.webServerStartStop(null);
        // idle() runs everything queued on the main looper, so the codes sent through
        // commandHandler are recorded before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nothingLoadedRunsEachCommandAtOnce() {
        activity.webServerStartStop(null);
        activity.sqlServerStartStop(null);
        activity.ftpServerStartStop(null);
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad loaded, the web, SQL and FTP buttons give codes 1, 3 and 5, in the order they
        // were pressed.
        assertEquals(Arrays.asList(1, 3, 5), codes);
    }

    @Test
    public void admobRewardedScoredHigherIsShown() {
        activity.adsManager.secondRewarded = new RewardedAd();
        activity.unityAdManager.rewardedMedLoaded = true;
        startWeb();
        assertEquals(Arrays.asList(1), codes);
        assertTrue(activity.commandSender.adShowing);
        // Only the AdMob rewarded ad is used up; the Unity flag stays set, so exactly one ad is
        // chosen.
        assertNull(activity.adsManager.secondRewarded);
        assertTrue(activity.unityAdManager.rewardedMedLoaded);
    }

    @Test
    public void unityRewardedScoredHigherIsShown() {
        activity.unityAdManager.rewardedHighLoaded = true;
        activity.adsManager.thirdRewarded = new RewardedAd();
        startWeb();
        assertEquals(Arrays.asList(1), codes);
        // This time the Unity flag is cleared and AdMob's third rewarded ad is left in place.
        assertFalse(activity.unityAdManager.rewardedHighLoaded);
        assertNotNull(activity.adsManager.thirdRewarded);
    }

    @Test
    public void unityInterstitialIsShownOnceThenLoadedAgain() {
        activity.unityAdManager.interstitialHighLoaded = true;
        startWeb();
        assertEquals(Arrays.asList(1), codes);
        // The third argument is the delta, so the loaded value must be exactly 0 after the
        // interstitial is shown.
        assertEquals(0, activity.unityAdManager.getLoadedValue(), 0);
    }
}
