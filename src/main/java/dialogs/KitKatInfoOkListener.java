package dialogs;

public class KitKatInfoOkListener extends DismissBannerListener {
    public KitKatInfoOkListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
