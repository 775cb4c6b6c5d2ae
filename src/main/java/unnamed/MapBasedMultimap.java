/*
 * Abstract base whose only state is a public count of all values.
 */
package unnamed;

/**
 * A multimap kept as a map from each key to the collection of its values; totalSize counts the
 * values under all keys.
 */
public abstract class MapBasedMultimap {
    public int totalSize;
}
