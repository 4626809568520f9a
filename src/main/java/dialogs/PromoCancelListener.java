package dialogs;

public class PromoCancelListener implements android.view.View.OnClickListener {
    public final PhpEditorPromo promo;

    public PromoCancelListener(PhpEditorPromo promo) {
        this.promo = promo;
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
