/*
 * Models a selection indicator that moves its colour and size, along with the theme values it
 * reads. Colours, the inactive alpha and the motion springs are local defaults read through
 * readLocal. defaultIndicatorColors packs a ColorScheme's colours, and motionSpecOf picks a spring
 * by MotionKey. animateIndicator runs two EffectDispatchLambda cases side by side in one coroutine
 * scope.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** A length in dp, boxed. */
open class DpValue(@JvmField val value: Float) {
    override fun equals(other: Any?): Boolean = other is DpValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * Prints the float and then ".dp", so DpValue(4f) gives "4.0.dp".
     */
    override fun toString(): String = "$value.dp"
}

/**
 * A value moving towards a target (Compose's Animatable) in the renderer stand-in: there are no
 * frames to step through here, so it settles on the target at once.
 */
class ValueAnimation(initial: Any?) {
    var value: Any? = initial
        private set

    /**
     * The spec is not read; after the call, value is the target object itself.
     */
    suspend fun animateTowards(target: Any, spec: AnimationSpec<*>) {
        value = target
    }
}

/** An indicator's colours (Compose's packed colour values). */
class IndicatorColors(
    @JvmField val activeColor: Long,
    @JvmField val selectedColor: Long,
    @JvmField val inactiveColor: Long,
)

/** The speeds of motion a theme offers. */
enum class MotionKey { FastSpatial, FastEffects }

/** A theme's motion: the animation spec for each motion key. */
class MotionScheme(private val specs: Map<MotionKey, AnimationSpec<Float>>) {
    /**
     * getValue throws NoSuchElementException for a key the map lacks; LocalMotion's scheme holds
     * both keys.
     */
    fun specOf(key: MotionKey): AnimationSpec<Float> = specs.getValue(key)
}

/** The spec that applies a change at once. */
@Suppress("FunctionName")
fun InstantSpec(): AnimationSpec<Float> = snap()

val LocalThemeColors = StandInLocal { lightColorScheme() }

/** The alpha of content that is not active. */
val LocalThemeStyle = StandInLocal { 0.38f }

/**
 * FastSpatial's damping of 0.9 lets it overshoot slightly. FastEffects' damping of 1 never
 * overshoots and, at stiffness 3800, settles sooner.
 */
val LocalMotion = StandInLocal {
    MotionScheme(
        mapOf(
            MotionKey.FastSpatial to spring(dampingRatio = 0.9f, stiffness = 1400f),
            MotionKey.FastEffects to spring(dampingRatio = 1f, stiffness = 3800f),
        ),
    )
}

/** A node's read of a composition local: with no composition around it, the local's default. */
fun readLocal(node: IndicatorNode, key: CompositionLocalKey): Any? = key.defaultValue

fun motionSpecOf(motion: Any?, key: MotionKey): AnimationSpec<Float> = (motion as MotionScheme).specOf(key)

/** Selected and active in the primary colour, inactive in faded on-surface colour. */
fun defaultIndicatorColors(colors: Any?, style: Any?): IndicatorColors {
    val scheme = colors as ColorScheme
    fun packed(color: Color) = color.value.toLong()
    // style must be a Float. Through LocalThemeStyle's default it is 0.38f, so the inactive colour
    // is onSurface at 38% alpha.
    return IndicatorColors(
        activeColor = packed(scheme.onSurfaceVariant),
        selectedColor = packed(scheme.primary),
        inactiveColor = packed(scheme.onSurface.copy(alpha = style as Float)),
    )
}

/** An indicator (a selection mark) that animates its colour and size as it is selected or made active. */
class IndicatorNode(
    var selected: Boolean,
    var active: Boolean,
    var colors: IndicatorColors?,
    val selectedSize: Float,
    val defaultSize: Float,
) {
    var colorAnimation: ValueAnimation? = null
    /**
     * Starts at the unselected size, so a defaultSize of 4f gives DpValue(4.0).
     */
    val sizeAnimation = ValueAnimation(DpValue(defaultSize))

    /** Animates the colour and the size together. */
    suspend fun animateIndicator() {
        // coroutineScope returns only after both launched children finish. If one fails, the other
        // is cancelled and the failure is rethrown here.
        coroutineScope {
            launch { EffectDispatchLambda(this@IndicatorNode, 0).invoke(this) }
            launch { EffectDispatchLambda(this@IndicatorNode, 1).invoke(this) }
        }
    }
}
