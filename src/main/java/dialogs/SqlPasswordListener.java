package dialogs;

public class SqlPasswordListener extends DismissBannerListener {
    public SqlPasswordListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
