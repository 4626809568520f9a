package server.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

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
import java.nio.charset.StandardCharsets;

/** The logs panel: what Logs shows, Refresh, and Clean with OK or Cancel. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    static final String LINE = "127.0.0.1 - - [01/Jan/2025:00:00:00 +0000] \"GET /index.php HTTP/1.1\" 200 12";
    MainActivity activity;
    File access;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        access = new File(activity.getFilesDir(), "apache/logs/access_log");
        // The servers stand here as the lines they write; MariaDB has written no log yet.
        FileUtils.writeStringToFile(new File(access.getParent(), "error_log"), "AH00094: started\n".repeat(100), StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(access, LINE + "\n", StandardCharsets.UTF_8);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.logsItem));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logsShowTheServedPageAtTheEnd() {
        assertEquals(View.VISIBLE, activity.logsLayout.getVisibility());
        assertEquals(View.GONE, activity.webServerLayout.getVisibility());
        String text = activity.logsText.getText().toString();
        assertTrue(text.startsWith("== apache/logs/error_log ==\nAH00094"));
        assertTrue(text.endsWith("started\n== mariadb/error.log ==\n== apache/logs/access_log ==\n" + LINE + "\n"));
        // Longer than its box, and scrolled to the end.
        assertTrue(activity.logsController.logsScroll.getScrollY() > 0);
        assertTrue(!activity.logsController.logsScroll.canScrollVertically(1));
    }

    @Test
    public void refreshReadsNewLines() throws Exception {
        FileUtils.writeStringToFile(access, "second\n", StandardCharsets.UTF_8, true);
        activity.refreshLogs(null);
        assertTrue(activity.logsText.getText().toString().endsWith(LINE + "\nsecond\n"));
    }

    @Test
    public void cleanEmptiesTheLogs() {
        answerClean(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, access.length());
        assertEquals("== apache/logs/error_log ==\n== mariadb/error.log ==\n== apache/logs/access_log ==\n",
                activity.logsText.getText().toString());
    }

    @Test
    public void cancelKeepsTheLogs() {
        answerClean(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LINE.length() + 1, access.length());
        assertTrue(activity.logsText.getText().toString().endsWith(LINE + "\n"));
    }

    void answerClean(int button) {
        activity.onClickCleanLogs(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }
}
