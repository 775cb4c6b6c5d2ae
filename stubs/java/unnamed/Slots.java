package unnamed;

/** The composer's "nothing remembered here yet" slot value (Compose's Composer.Empty); see ComposerSlots. */
public final class Slots {
    private Slots() {}

    public static final SlotMarker EMPTY = v21.a;
}
