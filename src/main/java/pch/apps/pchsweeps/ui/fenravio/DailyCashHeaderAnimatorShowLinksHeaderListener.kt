/*
 * Makes the links header VISIBLE as soon as a fade-in animation attached by
 * DailyCashHeaderAnimator starts, so the alpha change can be seen.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View

class DailyCashHeaderAnimatorShowLinksHeaderListener(private val mAnimator: DailyCashHeaderAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        mAnimator.mLinksHeaderView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
