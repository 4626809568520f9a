package dialogs;

/** Already rated: closes the rate prompt for good. */
public class RateAlreadyListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;

    public RateAlreadyListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(android.view.View view) {
        rateDialog.close(true);
    }
}
