package unnamed

import androidx.compose.ui.graphics.Color

/** A boxed Compose Color (ColorValue), with the colour helpers ComposeUtils calls. */
class BoxedColor(value: Long) : ColorValue(value) {
    companion object {
        /** Color.Unspecified. */
        @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

        /** Color.Transparent. */
        @JvmField val Transparent: Long = Color.Transparent.value.toLong()

        @JvmStatic fun equal(first: Long, second: Long): Boolean = first == second

        /** The colour space of a packed colour: its id is in the low six bits (0 for sRGB). */
        @JvmStatic fun colorSpace(color: Long): ColorSpaceRef = ColorSpaceRef((color and 0x3F).toInt())
    }
}
