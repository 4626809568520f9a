package dialogs;

public class SqlInfoOkListener extends DismissBannerListener {
    public SqlInfoOkListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
