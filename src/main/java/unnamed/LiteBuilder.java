/*
 * Holds one message instance. It starts mutable, copyOnWrite swaps in a mutable copy once it has
 * been frozen, and build freezes it in place.
 */
package unnamed;

/** Builds a protobuf-lite message: setters edit a mutable instance, build() freezes and hands it out. */
public class LiteBuilder {
    public ProtoMessageBase instance;

    public LiteBuilder(ProtoMessageBase defaultInstance) {
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Called before each change: a message already built is copied, so it stays as it was. */
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            instance = instance.mutableCopy();
        }
    }

    public final ProtoMessageBase build() {
        // Returns the held instance itself, so later builds hand out the same frozen object until
        // a change forces a copy.
        instance.makeImmutable();
        return instance;
    }
}
