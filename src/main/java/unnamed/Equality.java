package unnamed;

/** ObjectChecks under another name. */
public final class Equality extends ObjectChecks {
    private Equality() {}
}
