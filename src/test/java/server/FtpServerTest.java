/*
 * Tests the FTP panel against a real server on a free local port. setUp gives each test a fresh
 * activity, an existing document root and a free port set in config, and tearDown stops any server
 * left running. click toggles the server through ftpServerStartStop and returns the status text.
 * Clients connect through Java's ftp URL handler as user admin, either listing the root or storing
 * a file in binary mode.
 */
package server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.net.*;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
    MainActivity activity;
    int port;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new File(activity.config.documentRoot).mkdirs();
        // The port is set in config before any start, so click starts the server on it.
        activity.config.ftpPort = port = freePort();
    }

    @After
    public void tearDown() {
        // Stops a server the test left running so its port is released; server is null if it was
        // never started.
        if (activity.ftpServer.server != null) {
            activity.ftpServer.server.stop();
        }
    }

    static int freePort() throws IOException {
        // Binding port 0 lets the system choose a free port, and closing the socket at once leaves
        // it free for the server.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    String click() {
        activity.ftpServerStartStop(null);
        // Drains the looper so the status text shows the start or stop before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.ftpStatusText.getText().toString();
    }

    URLConnection open(String password, String path) throws IOException {
        // Credentials go in the URL's user-info; the user is always admin and only the password
        // varies.
        URLConnection c = new URL("ftp://admin:" + password + "@127.0.0.1:" + port + "/" + path).openConnection();
        // A read timeout makes a server that never answers fail with an IOException instead of
        // blocking the test.
        c.setReadTimeout(10_000);
        return c;
    }

    String list(String password) throws IOException {
        // ;type=d asks the ftp URL handler for a directory listing of the root.
        return IOUtils.toString(open(password, ";type=d").getInputStream(), "UTF-8");
    }

    void refused(String password) {
        // A refused login surfaces as an IOException and passes, while any successful listing
        // fails the test.
        try {
            list(password);
            fail("logged in with " + password);
        } catch (IOException e) {
        }
    }

    Dialog typeOk(int field, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(text);
        d.findViewById(R.id.buttonOk).performClick();
        return d;
    }

    @Test
    public void startServesDocumentRootStopClosesPort() throws Exception {
        assertEquals(activity.getString(R.string.running), click());
        assertTrue(activity.ftpAddressText.getText().toString().endsWith(":" + port));
        // ;type=i stores in binary mode, and up.txt lands directly in the document root.
        URLConnection store = open("admin", "up.txt;type=i");
        store.setDoOutput(true);
        try (OutputStream out = store.getOutputStream()) {
            out.write('x');
        }
        // The stored byte appears in the document root, so the server serves that folder.
        assertEquals("x", FileUtils.readFileToString(new File(activity.config.documentRoot, "up.txt"), "UTF-8"));
        assertTrue(list("admin").contains("up.txt"));
        refused("wrong");
        assertEquals(activity.getString(R.string.stopped), click());
        // After Stop no login succeeds, even with the right password.
        refused("admin");
    }

    @Test
    public void newPasswordWorksAfterRestart() throws Exception {
        click();
        activity.ftpServerUpdatePassword(null);
        // OK closes the password dialog, and the panel then shows the new password.
        assertFalse(typeOk(R.id.editTextSetPassword, "s3cret").isShowing());
        assertEquals("s3cret", activity.passwordText.getText().toString());
        // The server was running, so these two clicks stop it and start it again; the new password
        // is then checked on the restarted server.
        click();
        click();
        list("s3cret");
        refused("admin");
    }

    @Test
    public void takenPortLeavesPanelStopped() throws Exception {
        // Holding the port open makes the start fail, and the panel must stay Stopped.
        try (ServerSocket s = new ServerSocket(port)) {
            assertEquals(activity.getString(R.string.stopped), click());
        }
    }

    @Test
    public void serverListensOnSetPort() throws Exception {
        activity.ftpServerSetPort(null);
        // A non-numeric port is rejected, and config keeps the old port.
        typeOk(R.id.editTextSetPort, "abc");
        assertEquals(port, activity.config.ftpPort);
        // A second free port, typed into the latest dialog.
        port = freePort();
        assertFalse(typeOk(R.id.editTextSetPort, "" + port).isShowing());
        assertEquals("" + port, activity.ftpPortText.getText().toString());
        // Starts the server; the listing as admin shows it listens on the new port.
        click();
        list("admin");
    }

    /**
     * Public and static so that other tests, such as UploadTest, can check that OK closes their
     * latest alert.
     */
    public static void okCloses() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void infoDialogsCloseOnOk() {
        activity.onClickInfoFtp(null);
        okCloses();
        activity.onClickInfoFtpPassword(null);
        okCloses();
    }
}
