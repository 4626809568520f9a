/*
 * Only closes its dialog and shows the banner again.
 */
package dialogs;

public class FtpPasswordListener extends DismissBannerListener {
    public FtpPasswordListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
