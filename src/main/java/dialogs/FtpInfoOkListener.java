package dialogs;

public class FtpInfoOkListener extends DismissBannerListener {
    public FtpInfoOkListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
