package dialogs;

public class DeleteLogsOkListener extends DismissBannerListener {
    public DeleteLogsOkListener(PasswordDialog passwordDialog) {
        super(passwordDialog);
    }
}
