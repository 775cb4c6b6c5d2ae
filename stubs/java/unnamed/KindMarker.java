package unnamed;

/** A marker object, compared by identity; kind tells the markers apart. */
public final class KindMarker implements SlotMarker {
    public final int kind;
    private final String name;

    public KindMarker(int kind) {
        this(kind, "Marker" + kind);
    }

    KindMarker(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
