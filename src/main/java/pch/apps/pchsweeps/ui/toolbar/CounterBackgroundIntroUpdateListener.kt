/*
 * Sizes leftDivider on each frame of the icon's sweep: it spans from the icon's background edge by
 * the animated fraction of width, capped at limit, and rightDivider ends a third of an icon past
 * that edge.
 */
package pch.apps.pchsweeps.ui.toolbar

import android.animation.ValueAnimator
import kotlin.math.roundToInt

class CounterBackgroundIntroUpdateListener(private val width: Int, private val overlay: ToolbarOverlay, private val limit: Float) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        var dx = valueAnimator.animatedFraction * width
        // Width 300 and icon size 60: fraction 0.1 gives 30, which drops to 0, and fraction 0.5
        // gives 150.
        dx = if (dx < overlay.binding.tokenIcon.getIconSize()) 0f else dx
        val leftX = overlay.binding.tokenIcon.x + overlay.binding.tokenIcon.backgroundOffsetX
        var rightX = leftX + dx
        rightX = if (rightX > limit) limit else rightX
        overlay.binding.leftDivider.left = leftX.roundToInt()
        overlay.binding.leftDivider.right = rightX.roundToInt()

        val dividerX = leftX + overlay.binding.tokenIcon.getIconSize() / 3
        overlay.binding.rightDivider.right = dividerX.roundToInt()

        if (valueAnimator.animatedFraction >= 1f) {
            valueAnimator.removeUpdateListener(this@CounterBackgroundIntroUpdateListener)
        }
    }
}
