/*
 * Tests the web panel on top of ServerTestBase, which supplies the activity, a free port, startWeb
 * and the get helper for HTTP requests. setPort drives the port dialog, both to set a valid port
 * and to check rejected input. The start tests write index.php, start the service and poll the
 * status text until it reads Running. They then fetch pages over HTTP, stop through the button and
 * destroy the service themselves. They clear web so that tearDown skips it.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.ralvatro.apache.R;
import com.ralvatro.apache.bussiness.ServiceApache;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The web panel's jobs: start and stop, port, document root, link. */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest extends ServerTestBase {
    /** Types text into the port dialog and presses OK; returns the dialog. */
    Dialog setPort(String text) {
        // Opens the dialog as a tap on the port text would, so the dialog is then the latest one
        // shown.
        activity.webServerSetPort(activity.portText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextSetPort)).setText(text);
        dialog.findViewById(R.id.buttonOk).performClick();
        return dialog;
    }

    /** Start serves PHP from the document root on the port just set; after Stop the monitor repaints. */
    @Test
    public void startStop() throws Exception {
        // Sets the free port from ServerTestBase so that the server listens where get connects.
        setPort(port + "");
        Files.writeString(new File(activity.config.documentRoot, "index.php").toPath(), "<?php echo 6 * 7;");
        startWeb();
        // The status text may lag behind the progress dialog, so it is polled until it reads
        // Running.
        while (!activity.statusText.getText().toString().equals("Running")) {
            tick();
        }
        assertEquals("http://0.0.0.0:" + port, activity.urlText.getText().toString());
        // index.php echoes 6 * 7, so 42 shows that PHP ran rather than the file being sent as
        // text.
        assertEquals("42", get("/"));

        activity.webServerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stop asks the system to stop ServiceApache, and the test then does the host's part by
        // destroying the service.
        assertEquals(ServiceApache.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        web.destroy();
        // Cleared so that tearDown does not destroy the service a second time.
        web = null;
        // The port is closed before the status is checked, so the stop is proven apart from the
        // panel.
        assertFalse(answers(port));
        while (!activity.statusText.getText().toString().equals("Stopped")) {
            tick();
        }
        assertEquals("Start", activity.webServerButton.getText().toString());
    }

    /** A port change while the server runs: Start moves it to the new port, Stop then stops it. */
    @Test
    public void portChangeWhileRunning() throws Exception {
        int old = port;
        setPort(old + "");
        startWeb();
        // A second free port, different from the one the server now holds.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        setPort(port + "");
        // Changing the port while the server runs stops it, which the button shows by reading
        // Start again.
        while (!activity.webServerButton.getText().toString().equals("Start")) {
            tick();
        }
        // startWeb reuses the existing service controller and hands it the new Intent.
        startWeb();
        while (!activity.statusText.getText().toString().equals("Running")) {
            tick();
        }
        Files.writeString(new File(activity.config.documentRoot, "index.php").toPath(), "new port");
        assertEquals("new port", get("/"));
        // The old port must be released, not just joined by the new one.
        assertFalse(answers(old));

        activity.webServerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        web.destroy();
        web = null;
        // Neither port answers after Stop.
        assertFalse(answers(port) || answers(old));
        while (!activity.statusText.getText().toString().equals("Stopped")) {
            tick();
        }
    }

    @Test
    public void port() {
        // 80a is not a number, so the dialog stays open with an error on its field.
        Dialog dialog = setPort("80a");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.invalid_port),
                ((EditText) dialog.findViewById(R.id.editTextSetPort)).getError().toString());
        // The rejected input leaves the default 8080 in config.
        assertEquals(8080, activity.config.webPort);
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());

        assertFalse(setPort(port + "").isShowing());
        assertEquals(port + "", activity.portText.getText().toString());
        // A fresh AppConfig reads the saved value, so the port was stored and not only held in
        // memory.
        assertEquals(port, new AppConfig(activity).webPort);
    }

    @Test
    public void root() {
        activity.webServerSetRoot(activity.rootText);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.buttonExternalStorage).performClick();
        File[] storages = activity.getExternalFilesDirs(null);
        // The root is expected under the last external files directory.
        File root = new File(storages[storages.length - 1], "htdocs");
        assertFalse(dialog.isShowing());
        assertTrue(root.isDirectory());
        assertEquals(root.getAbsolutePath(), activity.rootText.getText().toString());
        // Read back through a new AppConfig to show that the root was saved.
        assertEquals(root.getAbsolutePath(), new AppConfig(activity).documentRoot);
    }

    @Test
    public void link() {
        // The link uses the configured port with host 0.0.0.0.
        activity.config.webPort = port;
        activity.onClickLinkWeb(activity.urlText);
        assertBrowser("http://0.0.0.0:" + port);
    }
}
