package unnamed;

/** A renamed Compose Modifier under its short name (see Theme); b is then. */
public interface ld5 extends Theme {
    default ModifierChain b(Theme other) {
        return then(other);
    }
}
