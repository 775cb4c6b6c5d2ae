/*
 * Has only a private constructor, so it can never be instantiated.
 */
package unnamed;

/** Loads protobuf-lite extension registries; its name tags the loader's log records. */
public final class RegistryLoader {
    private RegistryLoader() {}
}
