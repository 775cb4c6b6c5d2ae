package unnamed;

/** A protobuf-lite extension registry, as CommonHelpers.loadExtensionRegistry looks it up. */
public class RegistryLite {}
