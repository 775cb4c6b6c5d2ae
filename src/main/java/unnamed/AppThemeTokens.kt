package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The app's theme values as the decompiled ComposeUtils reads them from its composition locals,
 * under their short names; the defaults are what the locals hold when no theme provides them
 * (the app's own values are not in the sources: these are plain Material-like ones).
 */

/** Spacing steps in dp: a extra small ... e extra large, g the small vertical padding. */
class tx1(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
    @JvmField val e: Float, @JvmField val g: Float,
) {
    companion object {
        @JvmField val DEFAULT = tx1(4f, 8f, 12f, 16f, 24f, 6f)
    }
}

/**
 * Content colours (packed Compose colours): a muted, f accent (live), o content, p field
 * background, q strong text.
 */
class fy0(@JvmField val a: Long, @JvmField val f: Long, @JvmField val o: Long, @JvmField val p: Long, @JvmField val q: Long) {
    companion object {
        @JvmField val DEFAULT = fy0(argb(0xFF79747E), argb(0xFFD32F2F), argb(0xFF1C1B1F), argb(0xFFF3EDF7), argb(0xFF1C1B1F))
    }
}

/** Surface colours: h the highlight, e the base. */
class ey0(private val highlight: Long, private val base: Long) {
    fun h(): Long = highlight

    fun e(): Long = base

    companion object {
        @JvmField val DEFAULT = ey0(argb(0xFFF5F5F5), argb(0xFFE0E0E0))
    }
}

/** Text styles: i title, k field text, n small label, q body. */
class bq8(@JvmField val i: TextStyle, @JvmField val k: TextStyle, @JvmField val n: TextStyle, @JvmField val q: TextStyle) {
    companion object {
        @JvmField val DEFAULT = bq8(TextStyle(fontSize = 22.sp), TextStyle(fontSize = 16.sp), TextStyle(fontSize = 12.sp), TextStyle(fontSize = 14.sp))
    }
}

/** Shapes: d the medium rounded shape (images, rows), j the small one (icons). */
class ShapeTokens(@JvmField val d: ShapeValue, @JvmField val j: ShapeValue) {
    companion object {
        @JvmField val DEFAULT = ShapeTokens(ShapeValue(12f, false), ShapeValue(4f, false))
    }
}

/** Placeholder colours: highlight and base, twice, a third base, and the shimmer width (dp). */
class cr2(
    @JvmField val highlight: Long, @JvmField val base: Long, @JvmField val highlight2: Long, @JvmField val base2: Long,
    @JvmField val base3: Long, @JvmField val width: Float,
)

/** The spacing local. */
object ku7 {
    @JvmField val a: CompositionLocalKey = StandInLocal { tx1.DEFAULT }
}

/** The content colours local. */
object jy0 {
    @JvmField val a: CompositionLocalKey = StandInLocal { fy0.DEFAULT }
}

/** The surface colours local. */
object iy0 {
    @JvmField val a: CompositionLocalKey = StandInLocal { ey0.DEFAULT }
}

/** The text styles local. */
object gq8 {
    @JvmField val b: CompositionLocalKey = StandInLocal { bq8.DEFAULT }
}

/** The theme as composables read it, the small live badge, and a local read from a local map. */
object ty3 {
    /** Reads a local from a local map (DispatchFunction's cases; nothing builds them). */
    @JvmStatic
    fun V(node: a76, local: rf): Any = throw UnsupportedOperationException("ty3.V")

    private val localShapes: CompositionLocalKey = StandInLocal { ShapeTokens.DEFAULT }

    @JvmStatic fun K(composer: Composer): tx1 = (composer as ComposerRuntime).j(ku7.a) as tx1

    @JvmStatic fun L(composer: Composer): bq8 = (composer as ComposerRuntime).j(gq8.b) as bq8

    @JvmStatic fun J(composer: Composer): ShapeTokens = (composer as ComposerRuntime).j(localShapes) as ShapeTokens

    /** The badge that marks a live show (its text): shows nothing under the stand-in composer. */
    @JvmStatic fun b(text: String, modifier: Theme, color: Long, background: Long, style: Any?, outlined: Boolean, composer: Composer, changed: Int, defaults: Int) {}
}

/** Content colour emphasis: the colour at a Material emphasis alpha. */
object u2c {
    /** Dividers and tinted backgrounds: 12%. */
    @JvmStatic fun E(color: Long, composer: Composer): Long = withAlpha(color, 0.12f)

    /** High emphasis: 87%. */
    @JvmStatic fun G(color: Long, composer: Composer): Long = withAlpha(color, 0.87f)

    /** Medium emphasis: 60%. */
    @JvmStatic fun x(color: Long, composer: Composer): Long = withAlpha(color, 0.6f)

    /** Full emphasis: the colour itself. */
    @JvmStatic fun y(color: Long, composer: Composer): Long = color

    /** The focus requester modifier. */
    @JvmStatic fun q(modifier: Theme, requester: StandInFocusRequester): ModifierChain = modifier.then(StandInElement("focusRequester", requester))

    private fun withAlpha(color: Long, alpha: Float): Long {
        val value = Color(color.toULong())
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }
}

private fun argb(value: Long): Long = value shl 32
