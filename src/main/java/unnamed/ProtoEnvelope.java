/*
 * Lite protocol-buffer message with one payload slot and a payloadCase that starts at 0 while
 * payload is null. Its message info lists two envelope message classes, and its default instance
 * is registered when the class loads.
 */
package unnamed;

public final class ProtoEnvelope extends LiteMessage {
    private static final ProtoEnvelope DEFAULT_INSTANCE;
    private Object payload;
    private int payloadCase = 0;

    static {
        ProtoEnvelope instance = new ProtoEnvelope();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoEnvelope.class, instance);
    }

    // Returns the initialization flag, the message info, a new message, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method) {
        // Example: method 6 gives index 5 and returns DEFAULT_INSTANCE, and method 2 reaches the
        // throw because index 1 has no case.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", PrimaryEnvelopeMessage.class, SecondaryEnvelopeMessage.class};
                ProtoEnvelope defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
