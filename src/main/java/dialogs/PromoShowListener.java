package dialogs;

public class PromoShowListener implements android.content.DialogInterface.OnShowListener {
    public final PhpEditorPromo promo;

    public PromoShowListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onShow(android.content.DialogInterface dialog) {
    }
}
