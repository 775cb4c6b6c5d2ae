package unnamed

import androidx.compose.ui.graphics.Color

/** A boxed Compose Color (ColorValue) under its short name, with the colour helpers the decompiled code calls. */
class sx0(value: Long) : ColorValue(value) {
    companion object {
        /** Color.Unspecified. */
        @JvmField val h: Long = Color.Unspecified.value.toLong()

        /** Color.Transparent. */
        @JvmField val g: Long = Color.Transparent.value.toLong()

        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second

        /** The colour space of a packed colour: its id is in the low six bits (0 for sRGB). */
        @JvmStatic fun f(color: Long): ColorSpaceRef = ColorSpaceRef((color and 0x3F).toInt())
    }
}
