/*
 * Callback base class that is handed a Set when that set changes.
 */
package unnamed;

import java.util.Set;

public abstract class SetListener {
    public abstract void onSetChanged(Set s);
}
