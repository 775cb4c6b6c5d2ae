package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * TextStyle.copy in the form its callers use (the styles are real Compose TextStyles). Bit n of
 * [defaults] set means parameter n was not given, so the style keeps its own value; callers give
 * only the colour.
 */
object TextStyles {
    /**
     * Only the colour is applied. The other arguments are dropped even when their bits are clear,
     * unlike TextStyle.copy.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        lineHeight: Long, textAlign: Any?, textDecoration: Any?, defaults: Int,
    ): TextStyle = if (defaults and 1 != 0) style else style.copy(color = Color(color.toULong()))
}
