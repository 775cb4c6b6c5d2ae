/*
 * A protobuf-lite style message with two fields, registered as its class's default instance when
 * the class loads. Builders start from that default instance. dynamicMethod answers only the
 * new-instance and new-builder requests and throws for any other method.
 */
package unnamed;

/** The options message that a BuilderOption sets on a request: whether they are on, and their level. */
public final class OptionsMessage extends ProtoMessageBase {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    private boolean enabled_;
    /**
     * Unset fields keep the Java defaults: enabled is false and level is 0.
     */
    private int level_;

    static {
        ProtoMessageBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public boolean getEnabled() {
        return enabled_;
    }

    public void setEnabled(boolean value) {
        enabled_ = value;
    }

    public void setLevel(int value) {
        level_ = value;
    }

    @Override
    public Object dynamicMethod(ProtoMethod method, ProtoMessageBase arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OptionsMessage();
            case NEW_BUILDER:
                return new LiteBuilder(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
