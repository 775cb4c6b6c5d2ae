/*
 * Wraps one int autofill data type, fixed at construction.
 */
package unnamed;

/** Compose's ContentDataType: the autofill type of a node's data (View.AUTOFILL_TYPE_*). */
public final class ContentDataKind {
    public final int dataType;

    public ContentDataKind(int dataType) {
        this.dataType = dataType;
    }
}
