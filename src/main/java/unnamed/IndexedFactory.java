/*
 * Carries one final int kind and no behaviour of its own.
 */
package unnamed;

/** A merged-lambda factory; its case is fixed at construction. */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
