/*
 * Cancel on the delete-logs question: closes it and restores the banner.
 */
package dialogs;

public class DeleteLogsCancelListener extends DismissBannerListener {
    public DeleteLogsCancelListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
