package unnamed;

import java.util.Objects;

/** Null-safe equality (Kotlin's ==); ValueChecks, Equality and EqualityHelper are the same check under other names. */
public class ObjectChecks {
    protected ObjectChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
