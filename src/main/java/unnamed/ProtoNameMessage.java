/*
 * Protobuf-lite-style message holding a name string and a list of items whose schema names
 * NameEntryMessage. A shared default instance is registered at class load, and dynamicMethod
 * serves the runtime's requests for schema, instances, builders and a lazily built parser.
 */
package unnamed;

public final class ProtoNameMessage extends ProtoMessageBase {

    private static volatile ProtoParser PARSER;

    private static final ProtoNameMessage DEFAULT_INSTANCE;

    private int bitField0;
    private String name;
    private ProtoList items;

    /**
     * New instances start with an empty name and the shared empty list rather than null fields.
     */
    public ProtoNameMessage() {
        items = ProtoArrayList.EMPTY;
        name = "";
    }

    static {
        // Static initialization finishes before dynamicMethod can run, so every case that returns
        // DEFAULT_INSTANCE sees it set and registered.
        DEFAULT_INSTANCE = new ProtoNameMessage();
        ProtoMessageBase.registerDefaultInstance(ProtoNameMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final ProtoMethod method, final ProtoMessageBase message) {
        // The runtime asks for behaviors by ordinal: 0 returns 1, 2 the field schema, 3 a fresh
        // instance, 4 a builder, 5 the default instance and 6 the parser. Any other ordinal
        // throws.
        return switch (method.ordinal()) {
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = NameEntryMessage.class;

                yield new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                yield new ProtoNameMessage();
            }
            case 4 -> new LiteBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                ProtoParser reference;
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second check stops two threads from each installing a parser.
                if ((reference = ProtoNameMessage.PARSER) == null) {
                    synchronized (ProtoNameMessage.class) {
                        if ((reference = ProtoNameMessage.PARSER) == null) {
                            ProtoParser parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            ProtoNameMessage.PARSER = parser;
                            reference = parser;
                        }
                    }
                }
                ProtoParser out = reference;
                yield out;
            }
            default -> throw null;
        };
    }
}
