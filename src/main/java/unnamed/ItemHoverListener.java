package unnamed;

/** Told when the pointer enters or leaves an item of a menu list. */
public interface ItemHoverListener {
    void onHoverEnter(MenuModel menu, MenuItemEntry item);

    void onHoverExit(MenuModel menu, MenuItemEntry item);
}
