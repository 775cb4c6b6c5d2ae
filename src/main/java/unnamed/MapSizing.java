package unnamed;

/** Map sizing (Kotlin's mapCapacity; see CommonHelpers.mapCapacity). */
public final class MapSizing {
    private MapSizing() {}

    /** The capacity a hash map needs to hold expectedSize entries without resizing. */
    public static int capacityFor(int expectedSize) {
        return CommonHelpers.mapCapacity(expectedSize);
    }
}
