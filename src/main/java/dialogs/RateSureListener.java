package dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Rate now: opens the app's store page and closes the rate prompt for good. */
public class RateSureListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public RateSureListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View view) {
        rateDialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + rateDialog.context.getPackageName())));
        rateDialog.close(true);
    }
}
