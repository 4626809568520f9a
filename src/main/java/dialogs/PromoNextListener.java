package dialogs;

public class PromoNextListener implements android.view.View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoNextListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
