/*
 * Lite protobuf message with one long field, expiryTime_, which defaults to -1. A single default
 * instance is created and registered when the class loads. The base class drives the message
 * through dynamicMethod, which returns metadata, new instances, builders or the parser depending
 * on the ordinal of the requested operation.
 */
package unnamed;

public final class ExpiringProto extends ProtoMessageBase {
    private int bitField0_;
    private static final ExpiringProto DEFAULT_INSTANCE;
    private long expiryTime_;
    private static volatile ProtoParser PARSER;
    public ExpiringProto() {
        super();
        // A fresh message therefore starts with -1 for expiryTime_, not 0.
        this.expiryTime_ = -1L;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod m, ProtoMessageBase extensionRegistryLite) {
        switch (m.ordinal()) {
            case 0: {
                // Ordinal 0 always answers with byte 1, reporting the message as initialized.
                return (byte) 1;
            }
            case 2: {
                // Ordinal 2 describes the message layout against the default instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new ExpiringProto();
            }
            case 4: {
                return new LiteBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read avoids taking the lock once PARSER is
                // set, and the second read inside the lock stops two threads from each creating a
                // parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExpiringProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Ordinals with no case, including 1, end here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    static {
        // The default instance has to exist before registration, and cases 2, 4, 5 and 6 all rely
        // on it.
        DEFAULT_INSTANCE = new ExpiringProto();
        ProtoMessageBase.registerDefaultInstance(ExpiringProto.class, DEFAULT_INSTANCE);
    }
}
