/*
 * Collapses the revealed background while the icon slides back: leftDivider and counterText both
 * span from the icon's background edge by a width that shrinks to zero at the animation's
 * midpoint, capped at limit, and rightDivider ends two thirds of an icon past that edge.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.ValueAnimator
import kotlin.math.roundToInt

class CounterOutroUpdateListener(private val width: Int, private val overlay: ToolbarOverlay, private val limit: Float) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Width 300: fraction 0.25 gives 150, and from 0.5 on the value is negative and is clamped
        // to 0.
        var dx = (1 - (valueAnimator.animatedFraction * 2)) * width
        dx = if (dx < 0) 0f else dx
        val leftX = overlay.binding.tokenIcon.x + overlay.binding.tokenIcon.backgroundOffsetX
        var rightX = leftX + dx
        rightX = if (rightX > limit) limit else rightX
        overlay.binding.leftDivider.left = leftX.roundToInt()
        overlay.binding.leftDivider.right = rightX.roundToInt()
        overlay.binding.counterText.left = leftX.roundToInt()
        overlay.binding.counterText.right = rightX.roundToInt()

        val dividerX = leftX + (overlay.binding.tokenIcon.getIconSize() * 2f / 3)
        overlay.binding.rightDivider.right = dividerX.roundToInt()

        if (valueAnimator.animatedFraction >= 1f) {
            valueAnimator.removeUpdateListener(this@CounterOutroUpdateListener)
        }
    }
}
