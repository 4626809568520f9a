package dialogs;

public class PromoPreviousListener implements android.view.View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoPreviousListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
