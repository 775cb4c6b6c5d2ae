/*
 * Lite protocol-buffer message holding a long timestamp and a ProtoEnvelope payload alongside
 * bitField0. Its default instance is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class ProtoTimedMessage extends LiteMessage {
    private int bitField0;
    private long timestamp;
    private ProtoEnvelope payload;
    private static final ProtoTimedMessage DEFAULT_INSTANCE;
    static {
        ProtoTimedMessage instance = new ProtoTimedMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoTimedMessage.class, instance);
    }

    // Returns the initialization flag, the message info, a new message, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method) {
        // Example: method 4 gives index 3 and returns a new empty message, and method 5 returns a
        // LiteBuilder on the default instance. Indexes without a case reach the throw.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                ProtoTimedMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoTimedMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
