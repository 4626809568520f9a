package menus;

public interface MenuListener {
    void onMenuItemSelected(int id);
}
