/*
 * Stores one message, fixed at construction, that every subclass reads through the public final
 * field.
 */
package unnamed;

/** Carries a protobuf message for the classes built on it (ForwardingRequest, SimpleWrapper). */
public abstract class WrapperBase {
    public final ProtoMessageBase message;

    public WrapperBase(ProtoMessageBase message) {
        this.message = message;
    }
}
