/*
 * Holds the field descriptors for scope, logRecords and schemaUrl, with field numbers 1 to 3. Each
 * third value equals the field number times 8 plus 2, the protobuf length-delimited tag: 1*8+2
 * gives 10.
 */
package unnamed;

public abstract class InstrumentationScopeFields {
    public static final FieldDescriptor SCOPE = FieldDescriptor.of("scope", 1, 10);
    public static final FieldDescriptor LOG_RECORDS = FieldDescriptor.of("logRecords", 2, 18);
    public static final FieldDescriptor SCHEMA_URL = FieldDescriptor.of("schemaUrl", 3, 26);
}
