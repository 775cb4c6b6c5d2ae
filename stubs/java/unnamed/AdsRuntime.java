package unnamed;

/**
 * Stand-in for the ads SDK's runtime flags (not served): each flag has a default that the SDK's
 * server could change; with no server here every flag keeps its default.
 */
public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final FlagStore flags = new FlagStore();
}

/** A runtime flag and its default value. */
final class FlagKey {
    final Object defaultValue;

    FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

/** The flags' values. */
final class FlagStore {
    Object get(FlagKey key) {
        return key.defaultValue;
    }
}

/**
 * The flags the SDK code reads: logging of the initialization's end, reporting of native display
 * errors, and handing the owner's value to an attached adapter (all off).
 */
final class FeatureFlags {
    static final FlagKey LOG_INIT_FINISHED = new FlagKey(Boolean.FALSE);
    static final FlagKey REPORT_NATIVE_DISPLAY_ERRORS = new FlagKey(Boolean.FALSE);
    static final FlagKey PASS_OWNER_VALUE = new FlagKey(Boolean.FALSE);
}
