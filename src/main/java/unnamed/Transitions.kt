/*
 * Wraps Compose animation values. Transitions builds EnterSpec and ExitSpec from a TweenSpec that
 * Sizes.animationSpec creates, and ContentSwap pairs an enter with an exit in a ContentTransform.
 * Sizes also appends width and height elements to a modifier chain, and Defaults names the Oklab
 * colour space.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** An enter transition (Compose's EnterTransition); plus combines two. */
class EnterSpec(@JvmField val transition: EnterTransition) {
    /**
     * Uses EnterTransition's + operator, so both effects run together, such as a fade alongside a
     * scale.
     */
    fun plus(other: EnterSpec) = EnterSpec(transition + other.transition)
}

/** An exit transition (Compose's ExitTransition). */
class ExitSpec(@JvmField val transition: ExitTransition)

/** How content is swapped: the new content's enter and the old content's exit (Compose's ContentTransform). */
class ContentSwap(enter: EnterSpec, exit: ExitSpec) {
    @JvmField
    val transform = ContentTransform(enter.transition, exit.transition)
}

/** Enter and exit transitions (real Compose ones). */
object Transitions {
    @JvmStatic
    fun enter(spec: TweenSpec<Float>, defaults: Int) = EnterSpec(fadeIn(spec))

    /** Scales in from 92%. */
    @JvmStatic
    fun enterAlternate(spec: TweenSpec<Float>, defaults: Int) = EnterSpec(scaleIn(spec, initialScale = 0.92f))

    @JvmStatic
    fun exit(spec: TweenSpec<Float>, defaults: Int) = ExitSpec(fadeOut(spec))
}

object Sizes {
    /** A tween of the duration after the delay, easing fast-out-slow-in unless given. */
    @JvmStatic
    fun animationSpec(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int) =
        TweenSpec<Float>(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

    /** Renderer stand-in for fillMaxWidth: adds the fraction of the width to fill to the chain. */
    @JvmStatic
    fun fillWidth(modifier: Theme, fraction: Float): ModifierChain = modifier.then(StandInElement("fillMaxWidth", fraction))

    /** Renderer stand-in for height (dp). */
    @JvmStatic
    fun height(modifier: Theme, height: Float): ModifierChain = modifier.then(SizeElement(Float.NaN, height, Float.NaN, height, true))

    /** Renderer stand-in for heightIn (dp; NaN: unbounded). */
    @JvmStatic
    fun heightRange(modifier: Theme, minHeight: Float, maxHeight: Float): ModifierChain =
        modifier.then(SizeElement(Float.NaN, minHeight, Float.NaN, maxHeight, true))
}

object Defaults {
    /** The colour space colours animate in. */
    @JvmField
    val colorSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab
}
