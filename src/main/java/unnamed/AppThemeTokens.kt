/*
 * Defines the theme's value classes, each with one shared DEFAULT instance, and one composition
 * local per class whose lambda returns that instance when no theme provides a value. ThemeTokens
 * casts the Composer to ComposerRuntime, consumes the local and casts the result to the value
 * class. Colours are longs built by argb, and Emphasis rescales their alpha through Compose's
 * Color. FocusModifiers appends a focus-requester element to a modifier chain.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The app's theme values as ComposeUtils reads them from its composition locals; the defaults are what the locals hold when no theme provides them
 * (the app's own values are not in the sources: these are plain Material-like ones).
 */

/** Spacing steps in dp: a extra small ... e extra large, g the small vertical padding. */
class SpacingTokens(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
    @JvmField val e: Float, @JvmField val g: Float,
) {
    companion object {
        /**
         * a to e step through 4, 8, 12, 16 and 24 dp, with g at 6 dp; every default read shares
         * this one instance.
         */
        @JvmField val DEFAULT = SpacingTokens(4f, 8f, 12f, 16f, 24f, 6f)
    }
}

/** Content colours (packed Compose colours); the accent marks what is live. */
class ContentColors(@JvmField val muted: Long, @JvmField val accent: Long, @JvmField val content: Long, @JvmField val fieldBackground: Long, @JvmField val strongText: Long) {
    companion object {
        @JvmField val DEFAULT = ContentColors(argb(0xFF79747E), argb(0xFFD32F2F), argb(0xFF1C1B1F), argb(0xFFF3EDF7), argb(0xFF1C1B1F))
    }
}

/** Surface colours: the highlight and the base. */
class SurfaceColors(private val highlight: Long, private val base: Long) {
    fun highlight(): Long = highlight

    fun base(): Long = base

    companion object {
        @JvmField val DEFAULT = SurfaceColors(argb(0xFFF5F5F5), argb(0xFFE0E0E0))
    }
}

/** Text styles: title, field text, n small label, body. */
class TextStyleTokens(@JvmField val title: TextStyle, @JvmField val fieldText: TextStyle, @JvmField val n: TextStyle, @JvmField val body: TextStyle) {
    companion object {
        /**
         * Only font sizes are set (title 22, field text 16, n 12, body 14 sp); every other
         * attribute keeps TextStyle's default.
         */
        @JvmField val DEFAULT = TextStyleTokens(TextStyle(fontSize = 22.sp), TextStyle(fontSize = 16.sp), TextStyle(fontSize = 12.sp), TextStyle(fontSize = 14.sp))
    }
}

/** Shapes: d the medium rounded shape (images, rows), j the small one (icons). */
class ShapeTokens(@JvmField val d: ShapeValue, @JvmField val j: ShapeValue) {
    companion object {
        @JvmField val DEFAULT = ShapeTokens(ShapeValue(12f, false), ShapeValue(4f, false))
    }
}

/** Placeholder colours: highlight and base, twice, a third base, and the shimmer width (dp). */
class PlaceholderColors(
    @JvmField val highlight: Long, @JvmField val base: Long, @JvmField val highlight2: Long, @JvmField val base2: Long,
    @JvmField val base3: Long, @JvmField val width: Float,
)

/** The spacing local. */
object SpacingLocal {
    /**
     * The lambda runs only when no provider sets the key, and it returns the shared DEFAULT rather
     * than a fresh SpacingTokens; the other locals below work the same way.
     */
    @JvmField val key: CompositionLocalKey = StandInLocal { SpacingTokens.DEFAULT }
}

/** The content colours local. */
object ContentColorsLocal {
    @JvmField val key: CompositionLocalKey = StandInLocal { ContentColors.DEFAULT }
}

/** The surface colours local. */
object SurfaceColorsLocal {
    @JvmField val key: CompositionLocalKey = StandInLocal { SurfaceColors.DEFAULT }
}

/** The text styles local. */
object TextStylesLocal {
    @JvmField val key: CompositionLocalKey = StandInLocal { TextStyleTokens.DEFAULT }
}

/** The theme as composables read it, the small live badge, and a local read from a local map. */
object ThemeTokens {
    /** Reads a local from a local map (DispatchFunction's cases; nothing builds them). */
    @JvmStatic
    fun readLocal(node: LocalMap, local: StaticThemeKey): Any = throw UnsupportedOperationException("ThemeTokens.readLocal")

    /**
     * Private, unlike the other locals here, so only ThemeTokens' code can provide shapes for it;
     * it is a different key from the ShapeLocals one AppTheme reads.
     */
    private val localShapes: CompositionLocalKey = StandInLocal { ShapeTokens.DEFAULT }

    /**
     * The composer must be a ComposerRuntime at run time, or the cast throws ClassCastException;
     * the same goes for the consumed value's type.
     */
    @JvmStatic fun spacing(composer: Composer): SpacingTokens = (composer as ComposerRuntime).consume(SpacingLocal.key) as SpacingTokens

    @JvmStatic fun textStyles(composer: Composer): TextStyleTokens = (composer as ComposerRuntime).consume(TextStylesLocal.key) as TextStyleTokens

    @JvmStatic fun shapes(composer: Composer): ShapeTokens = (composer as ComposerRuntime).consume(localShapes) as ShapeTokens

    /** The badge that marks a live show (its text): shows nothing under the stand-in composer. */
    @JvmStatic fun liveBadge(text: String, modifier: Theme, color: Long, background: Long, style: Any?, outlined: Boolean, composer: Composer, changed: Int, defaults: Int) {}
}

/** Content colour emphasis: the colour at a Material emphasis alpha. */
object Emphasis {
    /** Dividers and tinted backgrounds: 12%. */
    @JvmStatic fun faint(color: Long, composer: Composer): Long = withAlpha(color, 0.12f)

    /** High emphasis: 87%. */
    @JvmStatic fun high(color: Long, composer: Composer): Long = withAlpha(color, 0.87f)

    /** Medium emphasis: 60%. */
    @JvmStatic fun medium(color: Long, composer: Composer): Long = withAlpha(color, 0.6f)

    /** Full emphasis: the colour itself. */
    @JvmStatic fun full(color: Long, composer: Composer): Long = color

    /**
     * Multiplies the colour's own alpha instead of replacing it: a colour already at alpha 0.5
     * passed to medium ends at 0.5 × 0.6 = 0.3, while RGB and colour space stay as they were.
     */
    private fun withAlpha(color: Long, alpha: Float): Long {
        val value = Color(color.toULong())
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }
}

object FocusModifiers {
    /** The focus requester modifier. */
    @JvmStatic fun focusRequester(modifier: Theme, requester: StandInFocusRequester): ModifierChain = modifier.then(StandInElement("focusRequester", requester))
}

/**
 * Shifts a 32-bit ARGB value into the high 32 bits and leaves the low bits zero, the form
 * Compose's Color packs sRGB colours in; 0xFF000000 becomes 0xFF00000000000000.
 */
private fun argb(value: Long): Long = value shl 32
