package dialogs;

import android.content.DialogInterface;

/**
 * Closes an info or question dialog and brings the banner back, which was hidden when the dialog
 * opened.
 */
public class DismissBannerListener implements DialogInterface.OnClickListener {
    public final DialogHelper dialogHelper;

    public DismissBannerListener(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialogHelper.activity.adsManager.showBanner();
    }
}
