/*
 * Keeps one final int kind; nothing else is stored or computed.
 */
package unnamed;

/** A merged-lambda key function; its case is fixed at construction. */
public final class KeyFunction {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }
}
