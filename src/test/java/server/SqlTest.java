package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.ralvatro.apache.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The SQL panel's jobs. The class and method names stay short: MariaDB's socket lies under
 * Robolectric's folder named after them, and a socket path has at most 107 bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlTest extends ServerTestBase {
    /** Runs SQL with Debian's client on 127.0.0.1:3306 and returns its output. */
    static String sql(String query) throws Exception {
        Process client = new ProcessBuilder("mariadb", "--no-defaults", "-h127.0.0.1", "-P3306", "-uroot",
                "-N", "-e", query).redirectErrorStream(true).start();
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, client.waitFor());
        return out;
    }

    void clickSql() {
        activity.sqlServerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Start, a table the client and PHP see, phpMyAdmin, Stop, the table after a second start. */
    @Test
    public void start() throws Exception {
        String socket = activity.getFilesDir() + "/mariadb/mysql.sock";
        assertTrue(socket + " is too long", socket.length() <= 107);
        activity.config.webPort = port;
        clickSql();
        assertEquals("Running", activity.sqlStatusText.getText().toString());
        assertEquals("0.0.0.0:3306", activity.sqlAddressText.getText().toString());
        assertEquals("0.0.0.0:" + port + "/mysqladmin", activity.phpMyAdminAddressText.getText().toString());
        while (activity.dialogHelper.progressDialog.isShowing()) {
            tick();
        }
        assertEquals("1", sql("SELECT 1"));
        sql("CREATE DATABASE d; CREATE TABLE d.t (v TEXT); INSERT INTO d.t VALUES ('a row')");
        Files.writeString(new File(activity.config.documentRoot, "index.php").toPath(), "<?php echo"
                + " (new mysqli('localhost', 'root', '', 'd'))->query('SELECT v FROM t')->fetch_row()[0];");
        startWeb();
        assertEquals("a row", get("/"));
        assertTrue(get("/mysqladmin/").contains("<title>phpMyAdmin</title>"));

        clickSql();
        assertEquals("Stopped", activity.sqlStatusText.getText().toString());
        assertFalse(answers(3306));
        clickSql();
        while (activity.dialogHelper.progressDialog.isShowing()) {
            tick();
        }
        assertEquals("a row", sql("SELECT v FROM d.t"));

        // Once root has a password mariadb-admin is refused; Stop still shuts MariaDB down cleanly.
        sql("SET PASSWORD = PASSWORD('pw')");
        clickSql();
        assertFalse(answers(3306));
        assertTrue(Files.readString(new File(activity.getFilesDir(), "mariadb/error.log").toPath())
                .trim().endsWith("Shutdown complete"));
    }

    @Test
    public void admin() {
        activity.config.webPort = port;
        activity.onClickMyPhpAdmin(activity.phpMyAdminAddressText);
        assertBrowser("http://0.0.0.0:" + port + "/mysqladmin");
    }

    /** Presses OK on the latest dialog and checks it showed message and closed. */
    static void pressOk(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void info() {
        activity.onClickInfoSql(null);
        pressOk(activity.getString(R.string.msg_start_sql));
    }

    @Test
    public void password() {
        activity.onClickInfoSqlPassword(null);
        pressOk(activity.getString(R.string.info_set_password_sql));
    }
}
