/*
 * Wraps a style number and compares and hashes by that number. toString names only 1 as Italic;
 * every other number, not just 0, prints as Normal.
 */
package unnamed;

/** A font style: 0 normal, 1 italic. */
public final class StyleSpec {
    public final Integer value;

    public StyleSpec(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyleSpec && ((StyleSpec) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value == 1 ? "Italic" : "Normal";
    }
}
