package unnamed;

/**
 * Stand-in for Firebase Installations' entry builder (not served): the fields of a
 * PersistedInstallationEntry; h marks which of the two longs are set (0x1 e, 0x2 f).
 */
public final class InstallationEntryBuilder {
    public String a;
    public RegistrationStatus b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
    public int h;

    /** Sets the registration status, which may not be null. */
    public final InstallationEntryBuilder b(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = status;
        return this;
    }

    /** The entry, once the status and both longs are set. */
    public final PersistedInstallationEntry a() {
        if (h != 3 || b == null) {
            StringBuilder missing = new StringBuilder();
            if (b == null) {
                missing.append(" registrationStatus");
            }
            if ((h & 0x1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((h & 0x2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PersistedInstallationEntry(a, b, c, d, e, f, g);
    }
}
