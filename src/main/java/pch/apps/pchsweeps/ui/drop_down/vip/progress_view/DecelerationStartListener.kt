/*
 * Sets the progress ring to 100 as the attached animator starts. runDecelerationAnimation attaches
 * it to the progress step, ahead of that step's delayed ring animation.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator

class DecelerationStartListener(
    private val progressView: CustomerProgressView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        progressView.binding.progressRing.setCurrentProgress(100)
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
