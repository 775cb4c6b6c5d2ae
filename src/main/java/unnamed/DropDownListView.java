/*
 * Tracks the hovered item by mapping the pointer to an adapter position, less any header rows, and
 * reports each change to the hover listener as an exit for the old item followed by an enter for
 * the new one. The open and back keys are chosen from the layout direction at construction, so in
 * right-to-left layouts the left arrow opens a submenu. Both handlers unwrap a
 * HeaderViewListAdapter to reach the MenuListAdapter and its menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Menu list view that opens and closes submenus with the directional keys and reports
 * which item is hovered.
 */
public final class DropDownListView extends DropDownListBase {

    /**
     * The last item reported to the hover listener, or null; it is only updated while a listener
     * is set.
     */
    public MenuItemEntry hoveredItem;
    public ItemHoverListener hoverListener;

    /**
     * Fixed at construction from the layout direction; a later configuration change does not swap
     * them.
     */
    public final int submenuKeyCode;
    public final int backKeyCode;

    public DropDownListView(Context context, boolean areTwoTableDirectionStart) {
        super(context, areTwoTableDirectionStart);
        if (context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            submenuKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
            backKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            submenuKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
            backKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Dispatch any changes in hovered menu items.
        if (hoverListener != null) {
            int headersCount;
            MenuListAdapter menuAdapter;
            final ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuListAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuAdapter = (MenuListAdapter) adapter;
            }
            MenuItemEntry newlyHoveredItem = null;
            // A hover exit leaves newlyHoveredItem null, so the old item receives onHoverExit.
            if (event.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != AdapterView.INVALID_POSITION) {
                    // The position is offset by headers, so de-offset it before interacting
                    // with the wrapped adapter.
                    position -= headersCount;
                    // The range check drops header and footer rows. For example, with 2 headers
                    // position 3 maps to item 1, while position 1 becomes -1 and is ignored.
                    if (position >= 0 && position < menuAdapter.getCount()) {
                        newlyHoveredItem = menuAdapter.getItem(position);
                    }
                }
            }
            final MenuItemEntry oldHoveredItem = hoveredItem;
            // Exit is reported before enter, and hoveredItem changes between the two calls, so
            // this code never reports two items as hovered at once.
            if (oldHoveredItem != newlyHoveredItem) {
                final MenuBuilder menu = menuAdapter.menu;
                if (oldHoveredItem != null) {
                    hoverListener.onHoverExit(menu, oldHoveredItem);
                }
                hoveredItem = newlyHoveredItem;
                if (newlyHoveredItem != null) {
                    hoverListener.onHoverEnter(menu, newlyHoveredItem);
                }
            }
        }
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();
        // The submenu key is consumed whenever an item is selected, even if that item is disabled
        // or has no submenu.
        if (selectedItem != null && keyCode == submenuKeyCode) {
            if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (selectedItem != null && keyCode == backKeyCode) {
            // The back key clears the selection and is consumed whatever the close call does.
            setSelection(AdapterView.INVALID_POSITION);
            final ListAdapter adapter = getAdapter();
            final MenuListAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
            }
            // Close this menu level.
            menuAdapter.menu.close(false);
            return true;
        }
        // Any other key, or either of the two keys with nothing selected, goes to the default list
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(ItemHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
