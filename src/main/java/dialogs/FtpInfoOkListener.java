/*
 * OK on the FTP info dialog: closes it and restores the banner.
 */
package dialogs;

public class FtpInfoOkListener extends DismissBannerListener {
    public FtpInfoOkListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
