package dialogs;

import android.app.Dialog;
import android.view.View;

/** Closes the port or password dialog unchanged and brings the banner back. */
public class PortCancelListener implements View.OnClickListener {
    public final PasswordDialog passwordDialog;
    public final Dialog dialog;

    public PortCancelListener(PasswordDialog passwordDialog, Dialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        passwordDialog.activity.adsManager.showBanner();
    }
}
