package unnamed;

/** The composer's "nothing remembered here yet" slot value (Compose's Composer.Empty); see ComposerSlots. */
public final class Slots {
    private Slots() {}

    public static final f2d EMPTY = new f2d(0, "Empty");
}
