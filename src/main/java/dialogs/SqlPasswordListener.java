/*
 * Inherits all behavior: a click dismisses the dialog and then makes the banner visible.
 */
package dialogs;

public class SqlPasswordListener extends DismissBannerListener {
    public SqlPasswordListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
