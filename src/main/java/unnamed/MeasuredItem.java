/*
 * Holds one child's measured size and where it was placed. shift moves only mainAxisOffset and
 * leaves x and y alone, so a delta of -30 turns an offset of 100 into 70.
 */
package unnamed;

/** A measured child: its size, and where it was placed (x, y, zIndex; mainAxisOffset in a lazy list). */
public class MeasuredItem {
    public int width;
    public int height;
    public int mainAxisOffset;
    public int x;
    public int y;
    public float zIndex;

    public MeasuredItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Moves the item along the main axis by the scroll delta. */
    public void shift(int delta) {
        mainAxisOffset += delta;
    }
}
