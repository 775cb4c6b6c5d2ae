/*
 * Holds a schema version of 0 and, when the class loads, registers this class and SchemaType with
 * the shared ProtoEncoder.
 */
package unnamed;

public abstract class EncoderRegistration {
    public static final int SCHEMA_VERSION;

    static {
        SCHEMA_VERSION = 0;
        ProtoEncoderBuilder builder = new ProtoEncoderBuilder();
        builder.register(EncoderRegistration.class, ProtoEncoder.INSTANCE);
        builder.register(SchemaType.class, ProtoEncoder.INSTANCE);
    }
}
