package dialogs;

public class UploadInfoOkListener extends DismissBannerListener {
    public UploadInfoOkListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
