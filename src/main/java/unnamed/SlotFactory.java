/*
 * Holds only its kind number, which is final and so fixed for the object's life.
 */
package unnamed;

/** A merged-lambda factory kept by CommonHelpers; its case is fixed at construction. */
public final class SlotFactory {
    public final int kind;

    public SlotFactory(int kind) {
        this.kind = kind;
    }
}
