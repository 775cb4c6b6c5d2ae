package unnamed

import androidx.compose.ui.graphics.Color

/** A boxed Compose Color under its short name, with the colour helpers the decompiled code calls. */
class sx0(value: Long) : ColorBox(value) {
    companion object {
        /** Color.Unspecified. */
        @JvmField val h: Long = Color.Unspecified.value.toLong()

        /** Color.Transparent. */
        @JvmField val g: Long = Color.Transparent.value.toLong()

        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second

        /** The colour space of a packed colour. */
        @JvmStatic fun f(color: Long): ky0 = ky0(Color(color.toULong()).colorSpace.id)
    }
}
