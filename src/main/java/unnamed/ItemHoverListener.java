/*
 * Gets pointer enter and exit for a menu item, each paired with the MenuBuilder that holds it.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told when the pointer enters or leaves an item of a menu list. */
public interface ItemHoverListener {
    void onHoverEnter(MenuBuilder menu, MenuItemEntry item);

    void onHoverExit(MenuBuilder menu, MenuItemEntry item);
}
