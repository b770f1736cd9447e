/*
 * Sets the progress ring to 0 when the attached animator ends. runAccelerationAnimation attaches
 * it to the fill-to-top step, so the ring is empty before the next fill.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator

class AccelerationResetListener(
    private val progressView: CustomerProgressView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        progressView.binding.progressRing.setCurrentProgress(0)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
