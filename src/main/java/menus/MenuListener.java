package menus;

/** Acts on a browser's options-menu item, by id. */
public interface MenuListener {
    void onMenuItemSelected(int id);
}
