/*
 * Hides the back icon with GONE when an alpha animation attached by DailyCashHeaderAnimator ends,
 * so a faded-out icon no longer takes layout space.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View

class DailyCashHeaderAnimatorHideBackIconListener(private val mAnimator: DailyCashHeaderAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        mAnimator.mBackIconView.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
