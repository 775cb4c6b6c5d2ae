package unnamed;

/** The content lambda of CommonHelpers.hostContent: what it was given, for the host to show. */
public final class HostContent {
    public final HostOptions options;
    public final UiModifier modifier;
    public final HostSlots slots;
    public final StateRef latestCallback;
    public final int kind;

    public HostContent(HostOptions options, UiModifier modifier, HostSlots slots, StateRef latestCallback, int kind) {
        this.options = options;
        this.modifier = modifier;
        this.slots = slots;
        this.latestCallback = latestCallback;
        this.kind = kind;
    }
}
