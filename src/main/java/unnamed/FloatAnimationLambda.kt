/*
 * Animates a swipeable offset toward a target anchor's position, starting from the host's current
 * offset and passing each step to OffsetStepLambda through a shared float reference.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref

class FloatAnimationLambda(
    val host: SwipeableHost,
    val amount: Float,
    val spec: AnimationSpec<Float>
) : suspend (OffsetDragScope, AnchorPositions, AnchorTarget) -> Unit {

    override suspend fun invoke(scope: OffsetDragScope, anchors: AnchorPositions, target: AnchorTarget) {
        val targetOffset = anchors.offsetOf(target)
        // Skips the animation when the target's offset is NaN.
        if (!targetOffset.isNaN()) {
            // Start from the current offset, or from zero while it is not known yet
            val previous = Ref.FloatRef()
            previous.element = if (host.state.offset.current().isNaN()) 0.0f else host.state.offset.current()
            animateBetween(previous.element, targetOffset, amount, spec, OffsetStepLambda(scope, previous, 1))
        }
    }
}
