package dialogs;

import android.content.DialogInterface;

/** Hides the banner while the rate prompt is shown; closing the prompt brings it back. */
public class RateShowListener implements DialogInterface.OnShowListener {
    public final RateDialog rateDialog;

    public RateShowListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        rateDialog.activity.adsManager.hideBanner();
    }
}
