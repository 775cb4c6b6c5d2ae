/*
 * Holds one immutable installation record: an ID string, a registration status, two token strings,
 * two long second counts and an error string. toBuilder copies all seven fields into an
 * InstallationEntryBuilder with both long fields marked as set, so a modified entry can be built
 * from an existing one. equals and hashCode use the same seven fields, with null strings matching
 * only null, so equal entries hash alike. The static block builds a default entry once when the
 * class loads.
 */
package unnamed;

public final class PersistedInstallationEntry {
    public static final int ZERO;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        ZERO = 0;
        // Builds a default entry once; the result is not kept
        final InstallationEntryBuilder builder = new InstallationEntryBuilder();
        // In InstallationEntryBuilder, bit 0x2 of h marks f as set and bit 0x1 marks e as set.
        builder.f = 0L;
        builder.h |= 0x2;
        // The status is set through b, while e and f are assigned directly and their set-bits are
        // raised by hand. After both ORs, h is 0x3, the same value toBuilder writes in one step.
        builder.b(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h |= 0x1;
        builder.a();
    }

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Copies every field into a new builder. Setting h to 3 (0x1 | 0x2) marks both e and f as set,
     * even when their values are 0.
     */
    public final InstallationEntryBuilder toBuilder() {
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        builder.a = firebaseInstallationId;
        builder.b = registrationStatus;
        builder.c = authToken;
        builder.d = refreshToken;
        builder.e = expiresInSecs;
        builder.f = tokenCreationEpochInSecs;
        builder.g = fisError;
        builder.h = 3;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise o must be a PersistedInstallationEntry,
        // so null and other types give false.
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry)o;
            String s = persistedInstallationEntry.firebaseInstallationId;
            String firebaseInstallationId = this.firebaseInstallationId;
            // Each string field treats null as equal only to null and otherwise uses
            // String.equals. registrationStatus is dereferenced directly, so this entry's status
            // must be non-null here and in hashCode.
            if ((firebaseInstallationId == null) ? (s == null) : firebaseInstallationId.equals(s)) {
                if (this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
                    String authToken = persistedInstallationEntry.authToken;
                    String authToken2 = this.authToken;
                    if ((authToken2 == null) ? (authToken == null) : authToken2.equals(authToken)) {
                        final String s2 = persistedInstallationEntry.refreshToken;
                        String refreshToken = this.refreshToken;
                        // The labelled block performs the same null-aware string comparison with
                        // breaks: a match leaves the block, and any mismatch returns false.
                        refreshTokenCheck:
                        {
                            if (refreshToken == null) {
                                if (s2 == null) {
                                    break refreshTokenCheck;
                                }
                            }
                            else if (refreshToken.equals(s2)) {
                                break refreshTokenCheck;
                            }
                            return false;
                        }
                        // The longs compare by ==, so expiresInSecs 3600 against 3601 fails here
                        // even when every string matches.
                        if (this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                            final String fisError = persistedInstallationEntry.fisError;
                            final String fisError2 = this.fisError;
                            if ((fisError2 == null) ? (fisError == null) : fisError2.equals(fisError)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String firebaseInstallationId = this.firebaseInstallationId;
        // Mixes the same fields that equals compares, so equal entries give equal hashes; each
        // null string contributes 0.
        int hashCode = 0;
        int n;
        if (firebaseInstallationId == null) {
            n = 0;
        }
        else {
            n = firebaseInstallationId.hashCode();
        }
        final int hashCode2 = this.registrationStatus.hashCode();
        String authToken = this.authToken;
        int hashCode3;
        if (authToken == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = authToken.hashCode();
        }
        final String refreshToken = this.refreshToken;
        int hashCode4;
        if (refreshToken == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = refreshToken.hashCode();
        }
        final long expiresInSecs = this.expiresInSecs;
        // Folds the long into an int by XORing its high and low halves. For example, 0x100000001L
        // XOR 0x1 gives 0x100000000, and the cast keeps the low 32 bits, giving 0.
        final int n2 = (int)(expiresInSecs ^ expiresInSecs >>> 32);
        final long tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
        final int n3 = (int)(tokenCreationEpochInSecs ^ tokenCreationEpochInSecs >>> 32);
        final String fisError = this.fisError;
        if (fisError != null) {
            hashCode = fisError.hashCode();
        }
        // 0xF4243 is 1000003, the same multiplier. Each step multiplies the running value by
        // 1000003 and XORs in the next field, so reordering the fields changes the result.
        return ((((((n ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003 ^ n2) * 1000003 ^ n3) * 1000003 ^ hashCode;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, tokens included. StringBuilder.append writes a
        // null string as the text null, and the last field and the closing brace go through
        // StringBuilders.appendAndBuild.
        final StringBuilder text = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        text.append(this.firebaseInstallationId);
        text.append(", registrationStatus=");
        text.append(this.registrationStatus);
        text.append(", authToken=");
        text.append(this.authToken);
        text.append(", refreshToken=");
        text.append(this.refreshToken);
        text.append(", expiresInSecs=");
        text.append(this.expiresInSecs);
        text.append(", tokenCreationEpochInSecs=");
        text.append(this.tokenCreationEpochInSecs);
        text.append(", fisError=");
        return StringBuilders.appendAndBuild(text, this.fisError, "}");
    }
}
