/*
 * Lite protobuf message holding a long timestamp, a string read through getLabel, and a byte
 * payload. The constructor gives these the defaults 0, the empty string and ByteStringBase.EMPTY.
 * A single default instance is created and registered when the class loads. The base class drives
 * the message through dynamicMethod, choosing the operation by ordinal.
 */
package unnamed;

public final class TimestampedNameProto extends ProtoMessageBase {
    private int bitField0_;
    private static final TimestampedNameProto DEFAULT_INSTANCE;
    private String name_;
    private ByteStringBase payload_;
    private static volatile ProtoParser PARSER;
    private long timestamp_;
    public TimestampedNameProto() {
        super();
        this.timestamp_ = 0L;
        this.name_ = "";
        this.payload_ = ByteStringBase.EMPTY;
    }

    public final boolean hasTimestamp() {
        // Presence of the timestamp is bit 0 of bitField0_, kept apart from its value. A timestamp
        // of 0 can therefore be either present or absent.
        return (this.bitField0_ & 1) != 0;
    }

    public static TimestampedNameProto getDefaultInstance() {
        // The shared instance created in the static block, which also serves as the default for
        // the builder and the parser.
        return TimestampedNameProto.DEFAULT_INSTANCE;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getLabel() {
        // The value comes from name_.
        return this.name_;
    }

    public final ByteStringBase getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod m, ProtoMessageBase extensionRegistryLite) {
        switch (m.ordinal()) {
            case 0: {
                // Ordinal 0 always answers with byte 1, reporting the message as initialized.
                return (byte) 1;
            }
            case 2: {
                // Ordinal 2 describes the layout of all three fields against the default instance.
                return new RawMessageInfo(TimestampedNameProto.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                // Ordinal 3 makes a new message that carries the constructor's defaults.
                return new TimestampedNameProto();
            }
            case 4: {
                // Ordinal 4 returns a builder seeded from the default instance.
                return new LiteBuilder(TimestampedNameProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return TimestampedNameProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER: the lock is taken only while no
                // parser exists, and the second read stops two threads from each creating one.
                ProtoParser parser = TimestampedNameProto.PARSER;
                if(parser == null) {
                    synchronized(TimestampedNameProto.class) {
                        parser = TimestampedNameProto.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(TimestampedNameProto.DEFAULT_INSTANCE);
                            TimestampedNameProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Ordinals with no case, including 1, leave the switch and reach this line, where throwing
        // null raises a NullPointerException.
        throw null;
    }

    static {
        // The instance must exist before registration, because cases 2, 4, 5 and 6 all hand it
        // out.
        DEFAULT_INSTANCE = new TimestampedNameProto();
        ProtoMessageBase.registerDefaultInstance(TimestampedNameProto.class, TimestampedNameProto.DEFAULT_INSTANCE);
    }
}
