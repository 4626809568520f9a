/*
 * Sends an ACTION_VIEW Intent for the store URL string resource, launched from the promo's
 * activity.
 */
package dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvatro.apache.R;

/** Opens the store page of the promoted editor; the promo stays open. */
public class PromoInstallListener implements View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoInstallListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        // If no app can handle the Intent, the exception is swallowed, so nothing happens beyond
        // the promo staying up.
        try {
            promo.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promo.activity.getString(R.string.promo_store_url))));
        } catch (ActivityNotFoundException e) {
        }
    }
}
