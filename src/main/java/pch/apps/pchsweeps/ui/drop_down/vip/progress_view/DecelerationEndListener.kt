/*
 * Calls onDecelerationEnd on the progress view's animationListener, if one is set, when the
 * attached animator ends.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view

import android.animation.Animator

class DecelerationEndListener(
    private val progressView: CustomerProgressView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        progressView.animationListener?.onDecelerationEnd()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
