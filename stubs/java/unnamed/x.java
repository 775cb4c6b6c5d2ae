package unnamed;

/** A renamed Compose node property setter under its short name; see NodeSetter. */
public final class x extends NodeSetter {
    public x(String property) {
        super(property);
    }
}
