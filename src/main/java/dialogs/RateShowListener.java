package dialogs;

/** Hides the banner while the rate prompt is shown; closing the prompt brings it back. */
public class RateShowListener implements android.content.DialogInterface.OnShowListener {
    public final RateDialog rateDialog;

    public RateShowListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onShow(android.content.DialogInterface dialog) {
        rateDialog.activity.adsManager.hideBanner();
    }
}
