/*
 * Holds one child's share of the room and whether it fills it; fill is on by default.
 */
package unnamed;

/** Parent data a child gives its row or column: its share of the room, and whether it must fill it. */
public final class ScaleFlagData {
    public float scale;
    public boolean enabled = true;
}
