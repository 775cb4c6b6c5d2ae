package unnamed;

/**
 * Adds nothing to irc; it only passes the message on.
 */
public final class ForwardingRequest extends irc {
    public ForwardingRequest(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
