package files;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.ralvatro.apache.activities.MainActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;

/** Puts the content picked in the system picker into the document root; a zip is unpacked there. */
public class ImportHandler {
    public MainActivity activity;

    public ImportHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies off the UI thread, then closes the progress that dialogHelper.onFileSelected shows. A
     * cancelled pick or one without data copies nothing.
     */
    public void onActivityResult(int resultCode, Intent data) {
        final Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        new Thread() {
            @Override
            public void run() {
                if (uri != null) {
                    try {
                        importContent(uri);
                    } catch (Exception e) {
                        Log.d("AWebServer", "Exception in importContent:" + e.getMessage());
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dialogHelper.progressDialog.dismiss();
                    }
                });
            }
        }.start();
    }

    void importContent(Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        String documentRoot = activity.config.documentRoot;
        boolean zip = name.endsWith(".zip");
        // An archive is only passed through the cache on its way to being unpacked.
        File target = new File(zip ? activity.getCacheDir().getPath() : documentRoot, name);
        FileUtils.copyInputStreamToFile(activity.getContentResolver().openInputStream(uri), target);
        if (zip) {
            try {
                activity.serviceController.extractArchive(target.getPath(), documentRoot);
            } finally {
                target.delete();
            }
        }
    }
}
