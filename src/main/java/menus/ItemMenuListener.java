package menus;

/** Acts on a menu item for the chosen items, by id. */
public interface ItemMenuListener {
    void onMenuItemSelected(int id);
}
