package menus;

public interface ItemMenuListener {
    void onMenuItemSelected(int id);
}
