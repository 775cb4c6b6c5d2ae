package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The app's theme values as the decompiled composables read them from their composition locals;
 * the defaults are what the locals hold when no theme provides them.
 */

class Spacing(@JvmField val gap: Float)

class TypeScale(@JvmField val caption: TextStyle)

class AppColors(@JvmField val mutedContent: Long)

object SpacingLocals {
    @JvmField
    val LOCAL_SPACING: CompositionLocalKey = StandInLocal { Spacing(8f) }
}

object TypeScaleLocals {
    @JvmField
    val LOCAL_TYPE_SCALE: CompositionLocalKey = StandInLocal { TypeScale(TextStyle(fontSize = 12.sp)) }
}

object ColorLocals {
    /** Muted content is mid grey (packed ARGB in the high bits, as Compose packs sRGB colours). */
    @JvmField
    val LOCAL_COLORS: CompositionLocalKey = StandInLocal { AppColors(0xFF9E9E9EL shl 32) }
}
