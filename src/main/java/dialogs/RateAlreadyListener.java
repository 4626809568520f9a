package dialogs;

import android.view.View;

/** Already rated: closes the rate prompt for good. */
public class RateAlreadyListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public RateAlreadyListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View view) {
        rateDialog.close(true);
    }
}
