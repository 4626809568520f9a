package dialogs;

public class PromoInstallListener implements android.view.View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoInstallListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
