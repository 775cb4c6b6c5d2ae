package unnamed;

/** Stand-in for Firebase Installations' registration status (not served), with the status its callers name. */
public enum RegistrationStatus {
    /**
     * This is only one of Firebase's statuses; the real enum also has NOT_GENERATED, UNREGISTERED,
     * REGISTERED and REGISTER_ERROR.
     */
    ATTEMPT_MIGRATION
}
