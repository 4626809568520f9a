/*
 * Adds nothing to DismissBannerListener: a click dismisses the dialog, then reshows the banner.
 */
package dialogs;

public class SqlInfoOkListener extends DismissBannerListener {
    public SqlInfoOkListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
