/*
 * Wraps one Animatable float; animateTo suspends until the animation ends and returns its result.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** An animated float (Compose's Animatable); animating needs a frame clock in the coroutine context. */
class AnimatableValue(initial: Float) {
    val animatable = Animatable(initial)

    /**
     * A spec that is not an AnimationSpec, or null, falls back to the default spring.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(target: Float, spec: Any?): Any? =
        animatable.animateTo(target, spec as? AnimationSpec<Float> ?: spring())
}
