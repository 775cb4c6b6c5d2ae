/*
 * Exposes a measured layout's size, alignment lines and coordinates, plus a hook for placing
 * children.
 */
package unnamed;

import java.util.Map;

/** The result of measuring a layout: its size, alignment lines and coordinates. */
public interface LayoutResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    PlacementCoordinates getCoordinates();

    /** Places the layout's children. */
    void onPlaced();

    /**
     * Defaults to onPlaced, so implementers need to override only that method to place children.
     */
    default void placeChildren() {
        onPlaced();
    }
}
