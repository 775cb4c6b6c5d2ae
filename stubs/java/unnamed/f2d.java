package unnamed;

/** A marker object, compared by identity; kind tells the markers apart. */
public final class f2d implements SlotMarker {
    public final int kind;
    private final String name;

    public f2d(int kind) {
        this(kind, "Marker" + kind);
    }

    f2d(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
