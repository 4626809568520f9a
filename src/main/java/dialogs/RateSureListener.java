package dialogs;

import android.content.Intent;
import android.net.Uri;

/** Rate now: opens the app's store page and closes the rate prompt for good. */
public class RateSureListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;

    public RateSureListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(android.view.View view) {
        rateDialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + rateDialog.context.getPackageName())));
        rateDialog.close(true);
    }
}
