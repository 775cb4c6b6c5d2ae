package unnamed;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-ins for Firebase's encoder registry (not served): encoders registered by the type they
 * encode, as the data transport's generated registration fills it.
 */

/** Writes one value's fields into an encoding context. */
public interface ObjectEncoder {
    void encode(Object value, Object context);
}

/** The encoders registered so far, one a type. */
final class ProtoEncoderBuilder {
    final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();

    ProtoEncoderBuilder register(Class<?> type, ObjectEncoder encoder) {
        encoders.put(type, encoder);
        return this;
    }
}

/** The encoder the registration gives its schema types; their fields are not in the first commit. */
final class ProtoEncoder implements ObjectEncoder {
    static final ProtoEncoder INSTANCE = new ProtoEncoder();

    @Override
    public void encode(Object value, Object context) {
        throw EncodingExceptions.unsupported(value);
    }
}

/** A schema type the registration names. */
final class SchemaType {
}
