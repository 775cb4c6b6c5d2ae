package unnamed;

/** A stream's DRM scheme; DrmClearKeyInfo is the ClearKey one (its source URL, key id and key). */
public abstract class DrmScheme {
}
