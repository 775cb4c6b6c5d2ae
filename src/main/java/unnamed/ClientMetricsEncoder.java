/*
 * Shared singleton encoder for the clientMetrics field, whose encode call never writes output and
 * always throws.
 */
package unnamed;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE;
    static {
        INSTANCE = new ClientMetricsEncoder();
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object context) {
        // The exception built from the value is thrown here, so every call ends in an exception.
        throw EncodingExceptions.unsupported(value);
    }
}
