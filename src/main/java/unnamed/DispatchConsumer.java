/*
 * Adapts a target object to BiConsumer, choosing the action by the integer kind fixed at
 * construction. Only kind 2 is handled, and it casts the first argument to ParamKey. Any other
 * kind builds fine but throws IllegalStateException when accept runs.
 */
package unnamed;

import java.util.function.BiConsumer;

/** Two-argument callbacks; kind selects which. */
public final class DispatchConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object first, Object second) {
        switch (kind) {
            case 2:
                // Each attribute of a set goes to the record builder.
                ((RequestBuilderApi) target).putParam((ParamKey) first, second);
                break;
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
