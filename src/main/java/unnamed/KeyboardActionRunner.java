/*
 * Looks up the callback stored for an IME action code and runs it. A code with no entry does
 * nothing, and Unit is always returned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Runs the action a text field has for an IME action. */
public final class KeyboardActionRunner {
    public final Map<Integer, ActionCallbacks> actions = new HashMap<>();

    /** Runs the action given for the IME action, if there is one. */
    public Object runAction(int imeAction) {
        ActionCallbacks action = actions.get(imeAction);
        if (action != null) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
