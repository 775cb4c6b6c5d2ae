package unnamed;

/** The composer's "nothing remembered here yet" slot value (Compose's Composer.Empty). */
public interface ComposerSlots extends Composer {
    KindMarker EMPTY = new KindMarker(0, "Empty");
}
