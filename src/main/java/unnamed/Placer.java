/*
 * Records a placement by writing x, y and the z-index into the measured item. Both static helpers
 * place at z-index 0.
 */
package unnamed;

/** Places measured children within their parent (Compose's Placeable.PlacementScope). */
public class Placer {
    public final int parentWidth;
    public final LayoutDirection layoutDirection;

    public Placer(int parentWidth, LayoutDirection layoutDirection) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
    }

    /**
     * Places at the absolute x, with no mirroring for the layout direction.
     */
    public static void placeAt(Placer placer, MeasuredItem item, int x, int y) {
        placer.placeLayered(item, x, y, 0.0f);
    }

    /** Places the item at x from the start edge: mirrored in a right-to-left layout. */
    public static void placeRelativeAt(Placer placer, MeasuredItem item, int x, int y) {
        // In right-to-left layout, x counts from the right edge. For example, with a parent 300
        // wide and an item 100 wide, x = 20 places it at 300 - 100 - 20 = 180.
        int placedX = placer.layoutDirection == LayoutDirection.Rtl ? placer.parentWidth - item.width - x : x;
        placer.placeLayered(item, placedX, y, 0.0f);
    }

    public void placeLayered(MeasuredItem item, int x, int y, float zIndex) {
        item.x = x;
        item.y = y;
        item.zIndex = zIndex;
    }
}
