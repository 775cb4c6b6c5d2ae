/*
 * Holds a range-checked font weight with value equality: two instances with the same number are
 * equal and hash alike.
 */
package unnamed;

/** A font weight, 1 to 1000 (400 normal, 700 bold). */
public final class Weight {
    public final int value;

    public Weight(int value) {
        // Both ends are inclusive: 1 and 1000 are accepted, while 0 and 1001 throw.
        if (value < 1 || value > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + value);
        }
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Weight && ((Weight) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + value + ")";
    }
}
