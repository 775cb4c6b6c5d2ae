package unnamed;

/**
 * Adds nothing to WrapperBase; it only passes the message on.
 */
public final class ForwardingRequest extends WrapperBase {
    public ForwardingRequest(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
