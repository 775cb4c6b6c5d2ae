/*
 * Holds one EnumVerifier per enum, each a member-less object. The shared ones are public constants
 * here, EntryKind and IntervalEnum keep theirs behind static accessors, and the config kinds
 * expose package fields.
 */
package unnamed;

/**
 * The verifiers that messages hand to their schema for their enum fields. The enums' values are
 * not in the first commit (the schema strings are blank) and nothing checks a number against them:
 * each verifier only names its enum.
 */
public final class EnumVerifiers {
    public static final EnumVerifier DEFAULT = new EnumVerifier();
    public static final EnumVerifier SOURCE = new EnumVerifier();

    private EnumVerifiers() {
    }
}

/**
 * Has no members, so two verifiers differ only by identity.
 */
final class EnumVerifier {
}

final class EntryKind {
    private static final EnumVerifier VERIFIER = new EnumVerifier();

    static EnumVerifier verifier() {
        return VERIFIER;
    }
}

final class IntervalEnum {
    private static final EnumVerifier VERIFIER = new EnumVerifier();

    static EnumVerifier getVerifier() {
        return VERIFIER;
    }
}

final class ConfigEntryKind {
    static final EnumVerifier VERIFIER = new EnumVerifier();
}

final class ConfigListKind {
    static final EnumVerifier VERIFIER = new EnumVerifier();
}
