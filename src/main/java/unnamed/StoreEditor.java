/*
 * Starts from the store, then points instance at store.mutableCopy() for editing.
 */
package unnamed;

/** A MutableStore's builder: it edits a copy of the store it was made from. */
public final class StoreEditor extends LiteBuilder {
    StoreEditor(MutableStore store) {
        super(store);
        instance = store.mutableCopy();
    }
}
