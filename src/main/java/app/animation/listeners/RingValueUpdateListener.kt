/*
 * Animates a ProgressRingView's slice gap frame by frame and redraws it, pinning the slice count
 * to the count fixed at construction.
 */
package app.animation.listeners

import android.animation.ValueAnimator
import pch.apps.libraries.ui.common.ProgressRingView

class RingValueUpdateListener(
    val ring: ProgressRingView,
    val count: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        ring.sliceCount = count
        ring.sliceGap = value
        ring.refreshRing(false)
    }
}
