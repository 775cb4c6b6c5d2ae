package unnamed;

/** Where a placed layout sits on screen (Compose's LayoutCoordinates). */
public interface PlacementCoordinates {}
