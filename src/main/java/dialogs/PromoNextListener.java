package dialogs;

import android.view.View;

/** Moves the promo to its next page. */
public class PromoNextListener implements View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoNextListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        promo.page++;
        promo.updatePage();
    }
}
