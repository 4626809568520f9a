package dialogs;

public class RateSureListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;

    public RateSureListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
