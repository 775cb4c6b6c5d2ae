/*
 * Owns one RectList, created with the tracker and never replaced.
 */
package unnamed;

/** Tracks the bounds of semantics nodes by their id (Compose's RectManager). */
public final class RectTracker {
    public final RectList rectList = new RectList();
}
