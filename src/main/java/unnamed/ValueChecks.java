package unnamed;

/** ObjectChecks under another name. */
public final class ValueChecks extends ObjectChecks {
    private ValueChecks() {}
}
