/*
 * Drives MainActivity's back-press confirmation. Each answer opens the prompt again, clicks one of
 * its buttons and drains the main looper so the click's effects land before the test checks
 * whether the activity is finishing.
 */
package com.ralvatro.apache.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back asks before leaving: OK finishes the activity, Cancel stays. */
@RunWith(RobolectricTestRunner.class)
public class ExitPromptTest {
    void answer(MainActivity activity, int button) {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs anything the click posted to the main thread before the caller reads the finishing
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backLeavesOnOkStaysOnCancel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel comes first because once OK is pressed the activity is finishing, and a later
        // Cancel would prove nothing.
        answer(activity, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        answer(activity, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
