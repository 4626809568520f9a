package dialogs;

import android.content.DialogInterface;

/** Once the port dialog shows, its field has the focus with the old port selected. */
public class PortShowListener implements DialogInterface.OnShowListener {
    public final DialogHelper dialogHelper;

    public PortShowListener(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialogHelper.portEditText.requestFocus();
        dialogHelper.portEditText.selectAll();
    }
}
