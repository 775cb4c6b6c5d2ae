package unnamed;

import android.view.MenuItem;

/** An item of a menu list. */
public interface MenuItemEntry extends MenuItem {
}
