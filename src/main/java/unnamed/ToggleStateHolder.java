/*
 * An immutable triple: a kind number and two untyped arguments, all fixed at construction and
 * exposed as public final fields.
 */
package unnamed;

/** A toggle's state holder, built by the merged lambda of the given kind from its two arguments. */
public final class ToggleStateHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToggleStateHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
