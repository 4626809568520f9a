package dialogs;

/** Later: closes the rate prompt, which asks again some launches later. */
public class RateLaterListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;

    public RateLaterListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(android.view.View view) {
        rateDialog.close(false);
    }
}
