/*
 * Backs a list view with a MenuBuilder's items; subclasses implement BaseAdapter's counting and
 * views and return each item as a MenuItemEntry.
 */
package unnamed;

import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuBuilder;

/** Adapts the items of a menu to a list view. */
public abstract class MenuListAdapter extends BaseAdapter {
    public final MenuBuilder menu;

    public MenuListAdapter(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public abstract MenuItemEntry getItem(int position);
}
