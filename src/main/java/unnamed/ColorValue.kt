/*
 * Wraps a packed Compose colour in a box that compares by value. The static helpers rebuild a
 * Color from the packed bits to read a channel, convert the colour space or produce an ARGB int.
 * The constants hold the packed values of Compose's fixed colours.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

/**
 * A colour as Compose's packed colour value, boxed. The static helpers work on the packed value
 * through Compose's Color.
 */
open class ColorValue(@JvmField val value: Long) {
    /**
     * Equality and the hash use only the packed long, so two boxes of the same colour are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = color(value).toString()

    companion object {
        /** Transparent black (Compose's Color.Transparent). */
        @JvmField
        val transparent: Long = Color.Transparent.value.toLong()

        /** The outline colour of debug layout bounds. */
        @JvmField
        val HIGHLIGHT: Long = Color.Blue.value.toLong()

        /** The live-event card's shade over its picture, and its icon and text colours on that shade. */
        @JvmField
        val SHADE: Long = Color.Black.value.toLong()

        @JvmField
        val ICON_TINT: Long = Color.White.value.toLong()

        @JvmField
        val TEXT: Long = Color.White.value.toLong()

        @JvmStatic
        fun convert(value: Long, space: ColorSpace): Long = color(value).convert(space).value.toLong()

        @JvmStatic
        fun red(value: Long): Float = color(value).red

        @JvmStatic
        fun green(value: Long): Float = color(value).green

        @JvmStatic
        fun blue(value: Long): Float = color(value).blue

        @JvmStatic
        fun alpha(value: Long): Float = color(value).alpha

        @JvmStatic
        fun toArgb(value: Long): Int = color(value).toArgb()

        // toULong reinterprets the bits unchanged, undoing the toLong that stored Color.value, so
        // every helper works on the same colour.
        private fun color(value: Long) = Color(value.toULong())
    }
}
