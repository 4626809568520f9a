package dialogs;

public class RateLaterListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;

    public RateLaterListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
