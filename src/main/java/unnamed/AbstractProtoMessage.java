/*
 * Holds static helpers only; the private constructor keeps it from being instantiated.
 */
package unnamed;

import java.util.List;

/** Helpers the generated message code shares. */
public final class AbstractProtoMessage {
    private AbstractProtoMessage() {
    }

    /** Adds each value to the repeated field; a null value fails, naming its index. */
    public static void addAll(Iterable values, List list) {
        int index = 0;
        for (Object value : values) {
            // Values before a null stay added. For x then null, x is added, then the call fails
            // naming index 1.
            if (value == null) {
                throw new NullPointerException("Element at index " + index + " is null.");
            }
            list.add(value);
            index++;
        }
    }
}
