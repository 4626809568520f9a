package dialogs;

import android.app.Dialog;
import android.view.View;

/** Closes the port or password dialog unchanged and brings the banner back. */
public class PortCancelListener implements View.OnClickListener {
    public final DialogHelper dialogHelper;
    public final Dialog dialog;

    public PortCancelListener(DialogHelper dialogHelper, Dialog dialog) {
        this.dialogHelper = dialogHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialogHelper.activity.adsManager.showBanner();
    }
}
