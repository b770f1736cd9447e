/*
 * Hides the links header with GONE when an alpha animation attached by DailyCashHeaderAnimator
 * ends, so a faded-out header no longer takes layout space.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View

class DailyCashHeaderAnimatorHideLinksHeaderListener(private val mAnimator: DailyCashHeaderAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        mAnimator.mLinksHeaderView.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
