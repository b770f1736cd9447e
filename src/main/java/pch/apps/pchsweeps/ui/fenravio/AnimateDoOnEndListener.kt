/*
 * Continues its owner's star sequence when the listened animation ends: star2 shrinks back at
 * once, then the other seven stars grow one after another, star1 last.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator

class AnimateDoOnEndListener(
    private val owner: StarsTransitionAnimator
) : Animator.AnimatorListener {

    /**
     * Milliseconds for the star2 shrink and for each chained star's growth, all with no start
     * delay.
     */
    private val duration = 160L

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Reset star2, then animate the remaining stars one after another
        owner.resetLastStarState(owner.starsView.star2, 0, duration)
        owner.animateStars(
            starsIterator = arrayOf(
                owner.starsView.star3, owner.starsView.star4, owner.starsView.star5,
                owner.starsView.star6, owner.starsView.star7, owner.starsView.star8,
                owner.starsView.star1
            ).iterator(), startDelay = 0, duration = duration
        )
    }
}
