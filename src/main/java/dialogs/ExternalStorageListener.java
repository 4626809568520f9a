package dialogs;

import android.view.View;

import java.io.File;

/** The removable storage is the last of the app's external folders; without one, the first. */
public class ExternalStorageListener implements View.OnClickListener {
    public final StorageDialog storageDialog;

    public ExternalStorageListener(StorageDialog storageDialog) {
        this.storageDialog = storageDialog;
    }

    @Override
    public void onClick(View view) {
        File[] folders = storageDialog.context.getExternalFilesDirs(null);
        storageDialog.choose(folders[folders.length - 1]);
    }
}
