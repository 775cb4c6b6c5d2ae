/*
 * Turns colour stops and a packed size into a Compose linear brush along one axis, spanning from
 * the offset to the offset plus the height or the width.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A colour (Compose's packed colour value) at a fraction, 0 to 1, along a gradient. */
class ColorStop(@JvmField val fraction: Float, @JvmField val color: Long)

/** A size in pixels: width's float bits in the high 32 bits, height's in the low 32 (Compose's Size). */
class SizeValue(@JvmField val packed: Long) {
    val width: Float get() = PointOffset.x(packed)
    val height: Float get() = PointOffset.y(packed)
}

/** Builds gradient brushes (real Compose brushes). */
object GradientFactory {
    /** The stops spread over the size along one axis, starting at the offset. */
    @JvmStatic
    fun buildBrush(size: SizeValue, vertical: Boolean, stops: Array<ColorStop>, offset: Float): Brush {
        // Each packed Long is read as unsigned to rebuild Compose's Color from its raw value.
        val pairs = stops.map { it.fraction to Color(it.color.toULong()) }.toTypedArray()
        return if (vertical) {
            // Example: offset 10 and height 100 spread the stops from y 10 to y 110, so fraction
            // 0.5 lands at y 60.
            Brush.verticalGradient(*pairs, startY = offset, endY = offset + size.height)
        } else {
            Brush.horizontalGradient(*pairs, startX = offset, endX = offset + size.width)
        }
    }
}
