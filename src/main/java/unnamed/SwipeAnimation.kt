/*
 * Drives an anchored draggable's settling animation. Compose's animate produces a value and
 * velocity for each frame. OffsetStepLambda passes them to the drag scope and records each value
 * in a shared float reference, so the caller knows where the animation got to even if it was
 * cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref

/** A value that an anchored drag can settle on. */
interface AnchorTarget

/** The offset of each anchor; NaN for a target with no anchor. */
interface AnchorPositions {
    fun offsetOf(target: AnchorTarget): Float
}

/** Moves an anchored draggable's offset during a drag or a settling animation. */
interface OffsetDragScope {
    fun dragTo(offset: Float, velocity: Float)
}

/** A float state (NaN until it is known). */
class FloatCell(private var value: Float) : FloatTarget {
    /**
     * A plain field with no synchronization. Because NaN never equals itself, test for the unknown
     * state with isNaN, not ==.
     */
    fun current(): Float = value

    override fun setValue(value: Float) {
        this.value = value
    }
}

/** An anchored draggable's state: its current offset. */
class SwipeState {
    @JvmField
    val offset = FloatCell(Float.NaN)
}

/** Something swiped between anchors. */
class SwipeableHost(@JvmField val state: SwipeState)

/** Compose's animate: runs the animation, handing each frame's value and velocity to [block]. */
suspend fun animateBetween(from: Float, to: Float, velocity: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit) =
    animate(from, to, velocity, spec, block)

/** Each animation frame: drag to the value and remember it as the previous offset. */
class OffsetStepLambda(
    private val scope: OffsetDragScope,
    private val previous: Ref.FloatRef,
    @Suppress("unused") private val kind: Int,
) : (Float, Float) -> Unit {
    /**
     * The drag happens before the value is recorded, so previous only holds offsets the scope has
     * already moved to. Frames 0, 40 and 100 leave previous at 100, or at the last frame reached
     * if the animation is cancelled.
     */
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        previous.element = value
    }
}
