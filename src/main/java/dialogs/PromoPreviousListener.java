package dialogs;

import android.view.View;

/** Moves the promo back to its previous page. */
public class PromoPreviousListener implements View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoPreviousListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        promo.page--;
        promo.updatePage();
    }
}
