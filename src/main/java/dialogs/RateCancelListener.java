package dialogs;

import android.content.DialogInterface;

/** Cancelling the rate prompt (Back, or a touch outside) acts as Later. */
public class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog rateDialog;

    public RateCancelListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        rateDialog.close(false);
    }
}
