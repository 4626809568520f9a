package dialogs;

public class FtpPasswordListener extends DismissBannerListener {
    public FtpPasswordListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
