package dialogs;

public class DeleteLogsCancelListener extends DismissBannerListener {
    public DeleteLogsCancelListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
