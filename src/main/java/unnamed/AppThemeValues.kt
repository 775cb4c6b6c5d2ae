/*
 * Declares the spacing, type scale and colour classes the composables read; default arguments,
 * exposed to Java through JvmOverloads, fill every field but the first. Each local's lambda gives
 * only that first value, so its default is Spacing(8f), a 12 sp caption or a grey muted colour,
 * with the other fields at their defaults.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The app's theme values as the composables read them from their composition locals;
 * the defaults are what the locals hold when no theme provides them.
 */

/** The app's spacing: a gap, and the steps of the content lambdas. */
class Spacing @JvmOverloads constructor(
    @JvmField val gap: Float,
    @JvmField val xSmall: Float = 4f,
    @JvmField val small: Float = 8f,
    @JvmField val medium: Float = 12f,
    @JvmField val large: Float = 16f,
)

class TypeScale @JvmOverloads constructor(@JvmField val caption: TextStyle, @JvmField val body: TextStyle = TextStyle(fontSize = 16.sp))

/** The app's colours (packed Compose colours); the defaults are plain ones where no theme provides them. */
class AppColors @JvmOverloads constructor(
    @JvmField val mutedContent: Long,
    @JvmField val primary: Long = 0xFF1565C0L shl 32,
    @JvmField val secondary: Long = 0xFFFFFFFFL shl 32,
    @JvmField val errorBackground: Long = 0xFFFDECEAL shl 32,
    @JvmField val errorText: Long = 0xFFB71C1CL shl 32,
    @JvmField val iconTint: Long = 0xFF757575L shl 32,
    @JvmField val darkIconTint: Long = 0xFFFFFFFFL shl 32,
    @JvmField val lightIconTint: Long = 0xFF212121L shl 32,
    @JvmField val primaryText: Long = 0xFF212121L shl 32,
    @JvmField val link: Long = 0xFF1565C0L shl 32,
)

/**
 * LOCAL_SPACING holds Spacing values, while localSpacing is only another name for
 * DimenLocals.localDimens, so what it yields comes from that local, not from Spacing.
 */
object SpacingLocals {
    @JvmField
    val LOCAL_SPACING: CompositionLocalKey = StandInLocal { Spacing(8f) }

    /** The app's spacing steps (the dimens local). */
    @JvmField
    val localSpacing: CompositionLocalKey = DimenLocals.localDimens
}

object TypeScaleLocals {
    @JvmField
    val LOCAL_TYPE_SCALE: CompositionLocalKey = StandInLocal { TypeScale(TextStyle(fontSize = 12.sp)) }
}

/**
 * LOCAL is the same object as LOCAL_COLORS, cast to LocalKey, so reads through either name see the
 * same provided colours.
 */
object ColorLocals {
    /** Muted content is mid grey (packed ARGB in the high bits, as Compose packs sRGB colours). */
    @JvmField
    val LOCAL_COLORS: CompositionLocalKey = StandInLocal { AppColors(0xFF9E9E9EL shl 32) }

    /** The same local as a LocalKey. */
    @JvmField
    val LOCAL: LocalKey = LOCAL_COLORS as LocalKey
}
