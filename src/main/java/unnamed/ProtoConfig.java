/*
 * Lite protocol-buffer message with three int fields alongside bitField0, two int lists and two
 * message lists. Its shared default instance is created and registered with LiteMessage when the
 * class loads.
 */
package unnamed;

public final class ProtoConfig extends LiteMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;
    private int tertiaryValue;
    private ProtoIntList firstIntList = ProtoIntArrayList.EMPTY;
    /**
     * The second list of each pair starts as the same shared empty list as the first.
     */
    private ProtoIntList secondIntList = firstIntList;
    private ProtoList firstItemList = ProtoArrayList.EMPTY;
    private ProtoList secondItemList = firstItemList;

    static {
        ProtoConfig instance = new ProtoConfig();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoConfig.class, instance);
    }

    // Returns the initialization flag, the message info, a new message, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // method is shifted down by one. Example: method 3 gives index 2 and returns the message
        // info, while method 2 gives index 1, which has no case and reaches the throw.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ConfigEntryKind.VERIFIER, "", "", "", "", "", ConfigListKind.VERIFIER};
                ProtoConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
