/*
 * Drives MainActivity under Robolectric to check its logs panel: setUp seeds an apache error_log
 * and access_log in the app's files folder, opens the panel through the options menu and idles the
 * main looper, and each test then reads logsText or answers the Clean dialog. The expected text
 * has one "== path ==" header per log, in the order apache error_log, mariadb/error.log, apache
 * access_log, each followed by that file's content.
 */
package server.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The logs panel: what Logs shows, Refresh, and Clean with OK or Cancel. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    /**
     * Ends in a newline, so the access section closes the text; it is plain ASCII, so its char
     * count equals the file's byte length that cancelKeepsTheLogs compares.
     */
    static final String LINE = "1.2.3.4 - - \"GET / HTTP/1.1\" 200 5\n";
    MainActivity activity;
    File access;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        access = new File(activity.getFilesDir(), "apache/logs/access_log");
        // Stands for the servers; MariaDB wrote no log yet.
        FileUtils.write(new File(access.getParent(), "error_log"), "AH00094: started\n".repeat(99), "UTF-8");
        FileUtils.write(access, LINE, "UTF-8");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.logsItem));
        // Runs whatever opening the panel queued on the main looper, so logsText is filled before
        // any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logsShowTheServedPageAtTheEnd() {
        assertTrue(logs().startsWith("== apache/logs/error_log ==\nAH00094"));
        assertTrue(logs().endsWith("started\n== mariadb/error.log ==\n== apache/logs/access_log ==\n" + LINE));
        // Longer than its box: scrolled to the end.
        assertTrue(activity.logsController.logsScroll.getScrollY() > 0);
        // False here means nothing is left below; together with the positive scroll offset this
        // fails if the 99 error lines fit without scrolling.
        assertFalse(activity.logsController.logsScroll.canScrollVertically(1));
    }

    @Test
    public void refreshReadsNewLines() throws Exception {
        // The last argument appends instead of overwriting, so the expected end is LINE followed
        // by the new line.
        FileUtils.write(access, "second\n", "UTF-8", true);
        activity.refreshLogs(null);
        assertTrue(logs().endsWith(LINE + "second\n"));
    }

    @Test
    public void cleanEmptiesTheLogs() {
        answerClean(DialogInterface.BUTTON_POSITIVE);
        // Clean truncates each file rather than deleting it, so every header still shows, with
        // nothing under it.
        assertEquals(0, access.length());
        assertEquals("== apache/logs/error_log ==\n== mariadb/error.log ==\n== apache/logs/access_log ==\n", logs());
    }

    @Test
    public void cancelKeepsTheLogs() {
        answerClean(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LINE.length(), access.length());
    }

    String logs() {
        return activity.logsText.getText().toString();
    }

    /**
     * Opens the confirmation through the Clean handler, presses the given button on the newest
     * dialog, then idles the main looper so work queued by the click ends before the assertions.
     */
    void answerClean(int button) {
        activity.onClickCleanLogs(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
