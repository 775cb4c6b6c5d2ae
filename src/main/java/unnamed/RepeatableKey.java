/*
 * Names a config key and records whether it may repeat; both values are fixed at construction.
 */
package unnamed;

/** A config key; a repeating key may hold several values. */
public final class RepeatableKey {
    public final String name;
    public final boolean repeating;

    public RepeatableKey(String name, boolean repeating) {
        this.name = name;
        this.repeating = repeating;
    }

    /**
     * Prints only the name, so two keys with the same name but different repeating print alike.
     */
    @Override
    public String toString() {
        return name;
    }
}
