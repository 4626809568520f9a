/*
 * The storage listeners call choose with a storage directory. choose creates htdocs there, stores
 * its absolute path in the config and saves it, shows it in target, then closes the dialog and
 * restores the banner. view must be set before bindViews, and dialog before choose.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvatro.apache.R;
import com.ralvatro.apache.activities.MainActivity;

import java.io.File;

/**
 * Chooses internal or external storage for the web root: the chosen storage's htdocs folder goes
 * into the target text and config.documentRoot.
 */
public class StorageDialog {
    public MainActivity activity;
    public Context context;
    public TextView target;
    public View view;
    public View internalButton;
    public View externalButton;
    public AlertDialog dialog;

    public StorageDialog(MainActivity activity, TextView target) {
        this.activity = activity;
        this.context = activity;
        this.target = target;
    }

    public void bindViews() {
        internalButton = view.findViewById(R.id.buttonInternalStorage);
        externalButton = view.findViewById(R.id.buttonExternalStorage);
    }

    public void choose(File storage) {
        File root = new File(storage, "htdocs");
        // An existing htdocs folder is kept as it is; mkdirs only creates what is missing.
        root.mkdirs();
        activity.config.documentRoot = root.getAbsolutePath();
        activity.config.save();
        target.setText(activity.config.documentRoot);
        dialog.dismiss();
        activity.adsManager.showBanner();
    }
}
