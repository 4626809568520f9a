/*
 * Takes the device's primary external storage directory as the storage whose htdocs folder becomes
 * the web root.
 */
package dialogs;

import android.os.Environment;
import android.view.View;

public class InternalStorageListener implements View.OnClickListener {
    public final StorageDialog storageDialog;

    public InternalStorageListener(StorageDialog storageDialog) {
        this.storageDialog = storageDialog;
    }

    @Override
    public void onClick(View view) {
        storageDialog.choose(Environment.getExternalStorageDirectory());
    }
}
