package dialogs;

import android.view.View;

/** Later: closes the rate prompt, which asks again some launches later. */
public class RateLaterListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public RateLaterListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View view) {
        rateDialog.close(false);
    }
}
