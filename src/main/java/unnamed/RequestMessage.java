/*
 * Holds one options field and answers only NEW_MUTABLE_INSTANCE from dynamicMethod. Every other
 * ProtoMethod throws UnsupportedOperationException carrying the constant's name.
 */
package unnamed;

/** A request message; BuilderOption sets its options through its builder. */
public final class RequestMessage extends ProtoMessageBase {
    private OptionsMessage options_;

    public void setOptions(OptionsMessage value) {
        options_ = value;
    }

    @Override
    public Object dynamicMethod(ProtoMethod method, ProtoMessageBase arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}

/** A change that an option makes to a request, through the request's builder. */
interface BuilderMutation {
    /**
     * Gets the request's builder rather than the request, so an option changes the request only
     * through that builder.
     */
    void apply(LiteBuilder requestBuilder);
}
