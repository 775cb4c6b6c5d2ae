/*
 * Exposes one shared, empty array of delegated property references and cannot be instantiated.
 */
package unnamed;

/** The properties that semantics receivers delegate to configuration keys (none is read through here). */
public final class EnvironmentProperties {
    private EnvironmentProperties() {}

    public static final PropertyRef[] delegatedProperties = new PropertyRef[0];
}
