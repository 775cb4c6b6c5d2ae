package unnamed;

/** Stand-in for Firebase Installations' registration status (not served), with the status its callers name. */
public enum y66 {
    ATTEMPT_MIGRATION
}
