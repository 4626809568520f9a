/*
 * OK on the KitKat info dialog: closes it and restores the banner.
 */
package dialogs;

public class KitKatInfoOkListener extends DismissBannerListener {
    public KitKatInfoOkListener(DialogHelper dialogHelper) {
        super(dialogHelper);
    }
}
