package dialogs;

import android.content.DialogInterface;

/**
 * Closes an info or question dialog and brings the banner back, which was hidden when the dialog
 * opened.
 */
public class DismissBannerListener implements DialogInterface.OnClickListener {
    public final PasswordDialog passwordDialog;

    public DismissBannerListener(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        passwordDialog.activity.adsManager.showBanner();
    }
}
