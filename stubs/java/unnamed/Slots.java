package unnamed;

/** The composer's "nothing remembered here yet" slot value (Compose's Composer.Empty); see ComposerSlots. */
public final class Slots {
    private Slots() {}

    public static final KindMarker EMPTY = new KindMarker(0, "Empty");
}
