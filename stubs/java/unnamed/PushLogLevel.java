package unnamed;

/** Stand-in for the push SDK's log levels (OneSignal), which are not served. */
public enum PushLogLevel {
    /**
     * These are only two of OneSignal's levels; the real enum also has FATAL, ERROR, WARN, INFO
     * and VERBOSE.
     */
    NONE, DEBUG
}
