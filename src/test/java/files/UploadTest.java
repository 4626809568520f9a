/*
 * Tests uploading into the web document root. Each pick feeds onActivityResult as the system would
 * after a choice, then waits for the upload's progress dialog to close before files under the root
 * are checked. Request code 34234 with result -1 copies a file or unpacks a zip, and code 2 copies
 * a picked folder. Result 0, with or without a file, leaves the root unchanged.
 */
package files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.*;
import java.util.zip.*;

import server.FtpServerTest;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MainActivity activity;
    File root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The root is created up front so that root.list() can be measured before any upload.
        root = new File(activity.config.documentRoot);
        root.mkdirs();
    }

    /** Hands the pick back as the system would; the upload's progress must close. */
    void pick(int requestCode, int resultCode, File picked) throws Exception {
        // A null picked file sends a null Intent, as when the picker returns nothing.
        activity.onActivityResult(requestCode, resultCode, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        Dialog progress = activity.dialogHelper.progressDialog;
        // Polls up to 500 times at 20 ms, about ten seconds, draining the looper each round so the
        // upload's completion can close the dialog.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    File write(String path) throws Exception {
        File f = new File(tmp.getRoot(), path);
        // Each file's content is its own relative path, so assertUploaded checks both its place
        // and its content with one string.
        FileUtils.writeStringToFile(f, path, "UTF-8");
        return f;
    }

    void assertUploaded(String path) throws Exception {
        assertEquals(path, FileUtils.readFileToString(new File(root, path), "UTF-8"));
    }

    @Test
    public void uploadWebCopiesPickedFileUnlessCancelled() throws Exception {
        // A snapshot of the root, used to show that the cancelled picks changed nothing.
        String[] before = root.list();
        File picked = write("index.php");
        pick(34234, 0, null);
        pick(34234, 0, picked);
        assertArrayEquals(before, root.list());
        activity.uploadWeb(null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(34234, started.requestCode);
        // uploadWeb starts a chooser, and the GET_CONTENT request is wrapped in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        pick(34234, -1, picked);
        assertUploaded("index.php");
    }

    @Test
    public void pickedZipIsUnpacked() throws Exception {
        File zip = tmp.newFile("site.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] {"site/a.html", "b.php"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        int before = root.list().length;
        pick(34234, -1, zip);
        assertUploaded("site/a.html");
        assertUploaded("b.php");
        // Exactly two new top-level entries appear: the site folder and b.php.
        assertEquals(before + 2, root.list().length);
    }

    @Test
    public void fileBrowserPickCopiesFolder() throws Exception {
        write("pages/one.html");
        // Code 2 with a folder copies the folder itself, pages, into the root.
        pick(2, -1, new File(tmp.getRoot(), "pages"));
        assertUploaded("pages/one.html");
    }

    @Test
    public void uploadInfoClosesOnOk() {
        activity.onClickInfoUploadWeb(null);
        // The shared check from FtpServerTest: OK on the latest alert must close it.
        FtpServerTest.okCloses();
    }
}
