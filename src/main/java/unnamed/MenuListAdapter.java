package unnamed;

import android.widget.BaseAdapter;

/** Adapts the items of a menu to a list view. */
public abstract class MenuListAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuListAdapter(MenuModel menu) {
        this.menu = menu;
    }

    @Override
    public abstract MenuItemEntry getItem(int position);
}
