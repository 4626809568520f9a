package dialogs;

import android.view.View;

/** Closes the promo, keeps the "don't show again" choice and brings the banner back. */
public class PromoCancelListener implements View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoCancelListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        promo.preferences.edit().putBoolean("DONT_SHOW_AGAIN_PHPEDITOR_PROMO", promo.dontShowCheckBox.isChecked()).apply();
        promo.dialog.dismiss();
        promo.activity.adsManager.showBanner();
    }
}
