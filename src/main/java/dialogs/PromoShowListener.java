package dialogs;

import android.content.DialogInterface;

/** Once the promo shows, it shows its current page with its buttons' states. */
public class PromoShowListener implements DialogInterface.OnShowListener {
    public final PhpEditorPromo promo;

    public PromoShowListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        promo.updatePage();
    }
}
