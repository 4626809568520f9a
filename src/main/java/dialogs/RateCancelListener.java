package dialogs;

/** Cancelling the rate prompt (Back, or a touch outside) acts as Later. */
public class RateCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final RateDialog rateDialog;

    public RateCancelListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        rateDialog.close(false);
    }
}
