/*
 * Applies one animator's values to a ProgressRingView's style. ringType selects slice gap (0),
 * progress angle (1), stroke alpha (2), stroke width (3), ring margin (4) or grayed ring alpha
 * (any other). Each branch casts animatedValue to the type its setter takes, which is Float only
 * for width, so the animator must produce the matching type.
 */
package app.animation.listeners

import android.animation.ValueAnimator
import pch.apps.libraries.ui.common.ProgressRingView

class RingStyleUpdateListener(
    val ring: ProgressRingView,
    val ringType: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (ringType) {
            0 -> {
                val intValue = animation.animatedValue as Int
                ring.sliceCount = ring.sliceCount
                ring.sliceGap = intValue
                ring.refreshRing(false)
            }
            1 -> {
                // For the angle, the whole animator is handed to a static method on
                // ProgressRingView instead of reading a value here.
                ProgressRingView.onProgressAngleUpdate(ring, animation)
            }
            2 -> {
                val alphaValue = animation.animatedValue as Int
                ring.setRingStrokeAlpha(alphaValue)
            }
            3 -> {
                val widthValue = animation.animatedValue as Float
                ring.setRingStrokeWidth(widthValue)
            }
            4 -> {
                val marginValue = animation.animatedValue as Int
                ring.ringMargin = marginValue
                // Radii are recomputed after the margin changes and before the refresh, so the
                // redraw uses the new margin.
                ring.updateRingRadii()
                ring.refreshRing(false)
            }
            else -> {
                val alphaValue = animation.animatedValue as Int
                ring.setGrayedRingAlpha(alphaValue)
            }
        }
    }
}
