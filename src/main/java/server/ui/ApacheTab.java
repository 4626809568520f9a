/*
 * Sets up and drives the web server tab. The constructor inflates the tab into the activity's root
 * layout, stores its views on MainActivity, creates the ArchiveUploader, and fills the port and
 * document root fields from config. showWebPanel hides the other panels and shows this one.
 * uploadSelectedFiles reads selectedFiles, which must be set first, and places those paths in the
 * document root on a worker thread: it either unpacks a single zip or copies every path. The
 * progress dialog is then dismissed back on the UI thread.
 */
package server.ui;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import server.ArchiveUploader;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ApacheTab {

    public String[] selectedFiles;
    public MainActivity activity;

    /**
     * Assigns the activity's web view fields, so it must run before showWebPanel, which reads
     * webServerLayout.
     */
    public ApacheTab(MainActivity activity) {
        this.activity = activity;

        // uploadSelectedFiles reads this uploader back from the activity, so the constructor must
        // have run first.
        activity.serviceController = new ArchiveUploader(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        //Create apache UI
        activity.webServerView = inflater.inflate(R.layout.apache, activity.rootLayout);
        // inflate with a root returns that root, so these lookups search all of rootLayout, not
        // just the apache layout.
        activity.webServerLayout = activity.webServerView.findViewById(R.id.linearLayoutApacheRoot);
        activity.statusText = activity.webServerView.findViewById(R.id.textViewStatusWeb);
        activity.webServerButton = activity.webServerView.findViewById(R.id.buttonStartStop);
        activity.urlText = activity.webServerView.findViewById(R.id.textViewAddressWebValue);
        activity.portText = activity.webServerView.findViewById(R.id.textViewWebServerPort);
        activity.rootText = activity.webServerView.findViewById(R.id.editTextWebServerDocumentRoot);

        // On API 30 (Android 11) and above the folder picker button is hidden, leaving only the
        // editable root text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Button buttonSelectRootFolder;
            buttonSelectRootFolder = activity.webServerView.findViewById(R.id.buttonSelectRootFolder);
            buttonSelectRootFolder.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the int port into text for the field.
        activity.portText.setText(activity.config.webPort + "");
        activity.rootText.setText(activity.config.documentRoot);
    }


    public void showWebPanel() {
        //Show apache UI
        activity.sqlLayout.setVisibility(View.GONE);//mysql
        activity.logsLayout.setVisibility(View.GONE);//ServerScreen
        activity.ftpLayout.setVisibility(View.GONE);//ftp
        activity.editorLayout.setVisibility(View.GONE);//noaccess
        activity.webServerLayout.setVisibility(View.VISIBLE);//apache
    }

    public void uploadSelectedFiles() {
        try {

            new Thread() {
                @Override
                public void run() {
                    // These values are read when the thread runs, not when the upload is
                    // requested.
                    ArchiveUploader uploader = activity.serviceController;
                    String[] files = selectedFiles;
                    String documentRoot = activity.config.documentRoot;
                    boolean extracted = false;
                    // A single zip archive is unpacked into the document root
                    if (files.length == 1 && files[0].endsWith("zip")) {
                        try {
                            uploader.extractArchive(files[0], documentRoot);
                            // This flag is set only if extraction succeeds; a failed archive falls
                            // through and is copied as an ordinary file.
                            extracted = true;
                        } catch (Exception e) {
                            Log.d("AWebServer", "Exception in uploadContent:" + e.getMessage()
                                    + "\n" + e.getCause());
                        }
                    }
                    if (!extracted) {
                        try {
                            // One try wraps the whole loop, so the first failing copy stops the
                            // remaining paths from being copied.
                            for (String path : files) {
                                File file = new File(path);
                                // Keeps only the last path segment, so "/sdcard/site/index.html"
                                // is copied to documentRoot + "/index.html" and overwrites any
                                // file there with that name.
                                String name = path.substring(path.lastIndexOf("/") + 1);
                                if (file.isDirectory()) {
                                    FileUtils.copyDirectory(file, new File(documentRoot + "/" + name));
                                } else {
                                    FileUtils.copyFile(file, new File(documentRoot + "/" + name));
                                }
                            }
                        } catch (Exception e) {
                            Log.d("AWebServer", "Exception in uploadFiles:" + e.getMessage()
                                    + "\n" + e.getCause());
                        }
                    }

                    // Dialogs must be touched on the UI thread, so the dismissal is posted back to
                    // it after the work ends.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog myAlertDialog = activity.dialogHelper.progressDialog;
                            if (myAlertDialog != null) {
                                myAlertDialog.dismiss();
                            }
                        }
                    });
                }
            }.start();
            // The worker is already started here, and showProgress is only called when a progress
            // dialog object already exists.
            if (activity.dialogHelper.progressDialog != null) {
                activity.dialogHelper.showProgress();
            }

        } catch (Exception e) {

        }

        try {
            // Logs the document root that the upload targets.
            Log.d("AWebServer", "Selected files" + activity.config.documentRoot);

        } catch (Exception e) {
        }

    }

}
