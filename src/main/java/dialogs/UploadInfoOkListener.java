/*
 * Behaves exactly as DismissBannerListener: a click dismisses the dialog first, then shows the
 * banner.
 */
package dialogs;

public class UploadInfoOkListener extends DismissBannerListener {
    public UploadInfoOkListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
