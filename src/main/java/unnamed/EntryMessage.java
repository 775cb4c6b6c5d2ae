/*
 * A protobuf-lite message with four field numbers: a string id, a kind checked through EntryKind's
 * verifier, a movies list and a nested metadata message, with bitField0_ holding presence bits.
 * The static initializer registers the default instance. dynamicMethod then answers the runtime's
 * requests by the ordinal of the ProtoMethod it receives.
 */
package unnamed;

public final class EntryMessage extends ProtoMessageBase {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int KIND_FIELD_NUMBER = 2;
    public static final int MOVIES_FIELD_NUMBER = 3;
    public static final int METADATA_FIELD_NUMBER = 4;
    private static volatile ProtoParser PARSER;
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    private int bitField0_;
    private int kind_;
    private NestedMessage metadata_;
    private String id_ = "";
    private ProtoList movies_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ProtoMethod protoMethod, ProtoMessageBase protoMessageBase) {
        // Ordinal 0 returns 1 as the initialization flag, 2 the schema info, 3 a new instance, 4 a
        // new builder, 5 the shared default instance and 6 the parser.
        int ordinal = protoMethod.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // throw null raises a NullPointerException, which is what ordinal
                                // 1 and any ordinal above 6 get.
                                throw null;
                            }
                            // Double-checked locking: PARSER is volatile, so at most one parser is
                            // built, and other threads see it fully constructed.
                            ProtoParser protoParser = PARSER;
                            if (protoParser == null) {
                                synchronized (EntryMessage.class) {
                                    protoParser = PARSER;
                                    if (protoParser == null) {
                                        protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = protoParser;
                                    }
                                }
                            }
                            return protoParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new LiteBuilder(DEFAULT_INSTANCE);
                }
                return new EntryMessage();
            }
            // The schema info bundles the default instance, the info string and these objects. The
            // kind field's verifier is one of the objects.
            Object[] objects = {"", "", "", EntryKind.verifier(), "", ""};
            EntryMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
