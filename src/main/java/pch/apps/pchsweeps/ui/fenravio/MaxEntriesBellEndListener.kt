/*
 * Chains the balloons to the max-entries bell: when the bell animator ends, it runs the balloons
 * animation and adds it to the coordinator's list when one exists.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator

class MaxEntriesBellEndListener(coordinator: AnimationCoordinator): Animator.AnimatorListener {
    private val coordinator = coordinator

    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * Cancelling the bell also reaches this method, so the balloons run in that case as well.
     */
    override fun onAnimationEnd(animator: Animator) {
        val balloonsAnimation = coordinator.balloonsAnimator.animate()
        coordinator.animators?.add(balloonsAnimation)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
