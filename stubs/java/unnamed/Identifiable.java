package unnamed;

/** Stand-in for Play services' account types (not served): something known by an id. */
public interface Identifiable {
    String getId();
}
