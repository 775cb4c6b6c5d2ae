/*
 * A WrapperBase that adds nothing, passing the message straight through.
 */
package unnamed;

public final class SimpleWrapper extends WrapperBase {
    public SimpleWrapper(ProtoMessageBase message) {
        super(message);
    }
}
