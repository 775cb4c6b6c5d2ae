/*
 * Holds just a final int kind and defines no behaviour.
 */
package unnamed;

/** The key policy a KeyedValueBuilder applies; its case is fixed at construction. */
public final class KeyPolicy {
    public final int kind;

    public KeyPolicy(int kind) {
        this.kind = kind;
    }
}
