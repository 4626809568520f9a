package dialogs;

public class RateShowListener implements android.content.DialogInterface.OnShowListener {
    public final RateDialog rateDialog;

    public RateShowListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onShow(android.content.DialogInterface dialog) {
    }
}
