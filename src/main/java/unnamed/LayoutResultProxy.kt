/*
 * Wraps a Compose TextLayoutResult and answers hit tests for packed positions. Each query first
 * unpacks the position with PointOffset and then asks the layout result.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

/**
 * A text field's laid-out text (over Compose's TextLayoutResult); positions are packed offsets,
 * x's float bits high, y's low.
 */
class LayoutResultProxy(@JvmField val value: TextLayoutResult) {
    /**
     * Null until something assigns it; no method in this class reads it.
     */
    @JvmField
    var innerCoordinates: PlacementCoordinates? = null

    /** Whether the position is on a line's text, not beside it. */
    fun isPositionOnText(position: Long): Boolean {
        val x = PointOffset.x(position)
        val line = value.getLineForVerticalPosition(PointOffset.y(position))
        // Both edges count as on the text. Only the line found for y is checked, so an x beyond
        // either edge of that line gives false.
        return x >= value.getLineLeft(line) && x <= value.getLineRight(line)
    }

    /** The character offset at the position (clamped into the text's height when coerced). */
    fun getOffsetForPosition(coerceInVisibleBounds: Boolean, position: Long): Int {
        var y = PointOffset.y(position)
        // Example: with text 100 px tall, y = -5 becomes 0 and y = 150 becomes 100; x is never
        // clamped.
        if (coerceInVisibleBounds) y = y.coerceIn(0f, value.size.height.toFloat())
        return value.getOffsetForPosition(Offset(PointOffset.x(position), y))
    }

    /** The word around the offset, as a packed range. */
    fun wordBoundary(offset: Int): Long {
        val range = value.getWordBoundary(offset)
        // Start and end are taken from the TextRange in that order before packing.
        return RangePacking.pack(range.start, range.end)
    }
}
