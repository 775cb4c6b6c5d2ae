/*
 * Runs one of three indicator animations chosen by variant: 0 animates the color, 1 animates the
 * size, and every other value calls the owner's animateIndicator. Inactive owners get an
 * InstantSpec rather than a theme motion spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EffectDispatchLambda(
    val owner: IndicatorNode,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Variant 0 does nothing while the owner has no color animation.
                val colorAnimation = owner.colorAnimation ?: return
                // Fall back to the theme's colors when none were supplied
                val colors = owner.colors ?: defaultIndicatorColors(
                    readLocal(owner, LocalThemeColors),
                    readLocal(owner, LocalThemeStyle)
                )
                // Inactive outranks selected, so an inactive, selected owner still gets
                // inactiveColor.
                val color = if (!owner.active) colors.inactiveColor else if (owner.selected) colors.selectedColor else colors.activeColor
                val spec = if (owner.active) motionSpecOf(readLocal(owner, LocalMotion), MotionKey.FastEffects) else InstantSpec()
                colorAnimation.animateTowards(ColorValue(color), spec)
            }
            1 -> {
                // selectedSize needs both selected and active; otherwise defaultSize is used.
                val size = if (owner.selected && owner.active) owner.selectedSize else owner.defaultSize
                val spec = if (owner.active) motionSpecOf(readLocal(owner, LocalMotion), MotionKey.FastSpatial) else InstantSpec()
                owner.sizeAnimation.animateTowards(DpValue(size), spec)
            }
            2 -> owner.animateIndicator()
            else -> owner.animateIndicator()
        }
    }
}
