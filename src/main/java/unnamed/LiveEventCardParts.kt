/*
 * Defines the theme values and badge data the live-event card reads. Each composition-local key is
 * built with a lambda that produces its value, and the helpers pull those values out of a
 * Composer.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/*
 * The app's types that the live-event card (LiveStreamContent) names: its status badge, the
 * theme values it reads (spacing, palettes, type scale) and the badge it shows.
 */

/** A live event's status badge: its label and whether it stands out (live now). */
class EventStatus(@JvmField val labelRes: Int, @JvmField val highlighted: Boolean)

/** The cards' spacing: the gap, and the small and medium steps. */
class Dimensions(@JvmField val spacing: Float, @JvmField val small: Float, @JvmField val medium: Float)

/**
 * current and LOCAL are one object, the second typed as LocalKey; its lambda gives a spacing set
 * of 8, 8 and 12.
 */
object DimensionLocals {
    @JvmField
    val current: CompositionLocalKey = StandInLocal { Dimensions(8f, 8f, 12f) }

    @JvmField
    val LOCAL: LocalKey = current as LocalKey
}

/** A badge's colours: the container and the content on it (packed Compose colours). */
class Palette(@JvmField val containerColor: Long, @JvmField val contentColor: Long)

/**
 * Colour values put the 32-bit ARGB in the high half of the long, the way Compose packs an sRGB
 * colour.
 */
object PaletteLocals {
    /** A highlighted badge is red with white text. */
    @JvmField
    val current: CompositionLocalKey = StandInLocal { Palette(0xFFD32F2FL shl 32, 0xFFFFFFFFL shl 32) }
}

/** The palette that follows the app's colours: the primary colour and the accent as state. */
class DynamicPalette(private val primaryColor: Long, @JvmField val accent: State<ColorValue>) {
    /**
     * Returns the colour given at construction; it does not follow accent.
     */
    fun primary(): Long = primaryColor
}

/**
 * The lambda builds a palette whose accent is a new mutableStateOf, so readers of accent recompose
 * when it is set.
 */
object DynamicPaletteLocals {
    @JvmField
    val current: CompositionLocalKey = StandInLocal { DynamicPalette(0xFFD32F2FL shl 32, mutableStateOf(ColorValue(0xFFFFFFFFL shl 32))) }
}

/** The theme values a composable reads, and the badge. */
object ThemeValues {
    /**
     * Casts the composer to ComposerImpl and the local's value to Dimensions; any other composer
     * type throws.
     */
    @JvmStatic
    fun dimensions(composer: Composer): Dimensions = (composer as ComposerImpl).consume(DimensionLocals.current) as Dimensions

    /**
     * Delegates to AppTheme after casting the composer to ComposerEngine.
     */
    @JvmStatic
    fun typography(composer: Composer): AppTypography = AppTheme.typography(composer as ComposerEngine)

    /** A label on a coloured container (renderer stand-in: shows nothing). */
    @JvmStatic
    fun badge(text: String, modifier: Theme, contentColor: Long, containerColor: Long, style: Any?, outlined: Boolean,
        composer: Composer, changed: Int, defaults: Int) {}
}
