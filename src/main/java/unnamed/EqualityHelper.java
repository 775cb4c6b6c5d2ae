package unnamed;

/** ObjectChecks under another name. */
public final class EqualityHelper extends ObjectChecks {
    private EqualityHelper() {}
}
