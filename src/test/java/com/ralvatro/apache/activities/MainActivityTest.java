/*
 * Verifies MainActivity's state after start: web server stopped, port 8080, a document root ending
 * in /htdocs, and the web panel showing. It also checks that each menu item shows its own panel
 * and hides the other four. The items and panels arrays are paired by index, and assertShown
 * checks all five panels every time.
 */
package com.ralvatro.apache.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralvatro.apache.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsWebPanelAndMenuOpensEachPanel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Stopped", activity.statusText.getText().toString());
        assertEquals("Start", activity.webServerButton.getText().toString());
        assertEquals("8080", activity.portText.getText().toString());
        assertEquals(activity.config.documentRoot, activity.rootText.getText().toString());
        assertTrue(activity.config.documentRoot.endsWith("/htdocs"));
        assertShown(activity, activity.webServerLayout);

        // items[i] must show panels[i]; apacheConfig comes last, so the loop ends back on the web
        // panel.
        int[] items = {R.id.ftpItem, R.id.sqlItem, R.id.logsItem, R.id.editorItem, R.id.apacheConfig};
        View[] panels = {activity.ftpLayout, activity.sqlLayout, activity.logsLayout,
                activity.editorLayout, activity.webServerLayout};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            assertShown(activity, panels[i]);
        }
        // The panel switches leave a dialog up, and the latest one recorded must still be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Settings opens an AlertDialog, which is checked apart from the plain dialog above.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settingsItem));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    static void assertShown(MainActivity activity, View panel) {
        for (View layout : new View[] {activity.webServerLayout, activity.sqlLayout, activity.ftpLayout,
                activity.logsLayout, activity.editorLayout}) {
            // Only the chosen panel is VISIBLE, and every other one must be GONE rather than
            // INVISIBLE.
            assertEquals(layout == panel ? View.VISIBLE : View.GONE, layout.getVisibility());
        }
    }
}
