/*
 * Stores only its kind and has no methods beyond the constructor.
 */
package unnamed;

/** A merged-lambda supplier; its case is fixed at construction. */
public final class IndexedSupplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }
}
