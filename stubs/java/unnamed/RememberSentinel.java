package unnamed;

/** The composer's "nothing remembered here yet" value under another name (see Slots, ComposerSlots). */
public final class RememberSentinel {
    private RememberSentinel() {}

    public static final Object EMPTY = Slots.EMPTY;
}
