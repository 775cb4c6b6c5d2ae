package unnamed;

public final class ProtoConfig extends GeneratedLiteMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;
    private int tertiaryValue;
    private ProtoIntList firstIntList = ProtoIntArrayList.EMPTY;
    private ProtoIntList secondIntList = firstIntList;
    private ProtoList firstItemList = ProtoObjectList.EMPTY;
    private ProtoList secondItemList = firstItemList;

    static {
        ProtoConfig instance = new ProtoConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoConfig.class, instance);
    }

    // Returns the initialization flag, the message info, a new message, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method, GeneratedLiteMessage message) {
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ConfigEntryKind.VERIFIER, "", "", "", "", "", ConfigListKind.VERIFIER};
                ProtoConfig defaultInstance = DEFAULT_INSTANCE;
                return new GeneratedMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new GeneratedLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
