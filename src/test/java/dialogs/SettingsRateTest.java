/*
 * Tests the Settings dialog and the rate prompt as a user meets them. launchesShowPrompt builds
 * MainActivity RateDialog.LAUNCHES times and fails if a dialog appears before the last build. It
 * then reports whether the last build brought a new dialog, which tap answers. Prompt state must
 * persist across the fresh activities of one test. That lets the tests check that Later asks
 * again, while Sure and Already stop further prompts.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Settings menu item and the rate prompt, as a user meets them from the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRateTest {
    MainActivity activity;

    /** Starts the app LAUNCHES times: no rate prompt before the last start; true if it brings one. */
    boolean launchesShowPrompt() {
        // Counts the dialogs shown so far, so that earlier dialogs in the same test don't count as
        // a new prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 1; i <= RateDialog.LAUNCHES; i++) {
            // This runs before each build, so a prompt from builds 1 to LAUNCHES-1 fails here; the
            // last build's prompt is only counted after the loop.
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The prompt may be posted rather than shown at once, so the looper is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size() > shown;
    }

    void tap(int button) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(button).performClick();
        // Every rate button must close the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void settingsShowsCurrentValues() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settingsItem));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Web port: 8080\nDocument root: " + activity.config.documentRoot
                + "\nFTP port: 2121\nFTP password: admin", shadowOf(dialog).getMessage().toString());
        // The ad view is hidden while Settings is open and comes back after OK is pressed and the
        // looper is drained.
        assertEquals(View.GONE, activity.adsManager.adView.getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adsManager.adView.getVisibility());
    }

    @Test
    public void ratePromptAfterLaunchesSureOpensStorePage() {
        assertTrue(launchesShowPrompt());
        tap(R.id.buttonSure);
        assertEquals("market://details?id=com.ralvatro.apache",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // After Sure, another full round of launches brings no prompt.
        assertFalse(launchesShowPrompt());
    }

    @Test
    public void laterAsksAgainAlreadyNever() {
        assertTrue(launchesShowPrompt());
        tap(R.id.buttonLater);
        assertTrue(launchesShowPrompt());
        tap(R.id.buttonAlready);
        assertFalse(launchesShowPrompt());
    }
}
