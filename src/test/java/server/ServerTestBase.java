package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvatro.apache.activities.MainActivity;
import com.ralvatro.apache.bussiness.ServiceApache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Shared by the server panels' tests: the app started with its bundle installed, and a free port. */
public abstract class ServerTestBase {
    long deadline;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ServiceController<ServiceApache> web;
    int port;

    @Before
    public void setUp() throws Exception {
        deadline = System.currentTimeMillis() + 60000;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        while (!new File(activity.getFilesDir(), "apache/bin/httpd").canExecute()) {
            tick();
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
    }

    @After
    public void tearDown() {
        if (web != null) {
            web.destroy();
        }
        controller.pause().stop().destroy();
    }

    /** Runs the main looper, then waits 0.1 s; fails once the test's minute is up. */
    void tick() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        if (System.currentTimeMillis() > deadline) {
            fail("timed out");
        }
        Thread.sleep(100);
    }

    /**
     * Clicks the web panel's Start, does the host's part of the service start (a running service gets
     * the Intent again), waits for the progress.
     */
    void startWeb() throws Exception {
        activity.webServerButton.performClick();
        Intent intent;
        while ((intent = shadowOf(activity.getApplication()).getNextStartedService()) == null) {
            tick();
        }
        web = (web == null ? Robolectric.buildService(ServiceApache.class, intent).create() : web.withIntent(intent))
                .startCommand(0, 1);
        while (activity.dialogHelper.progressDialog.isShowing()) {
            tick();
        }
    }

    String get(String path) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + port + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The browser was opened at url. */
    void assertBrowser(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static boolean answers(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
