/*
 * Runs when the tap-processing animation ends: it starts the confirmation page fade-in and the
 * stars transition, and adds every resulting animator to the coordinator's list when that list
 * exists.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class EntryProgressAnimatorListener(coordinator: AnimationCoordinator, private val onComplete: ()->Unit): SimpleEndAnimatorListener() {
    private val coordinator = coordinator

    override fun onAnimationFinished(animator: Animator?) {
        val confirmationPageFadeInAnimator = coordinator.confirmationTransitionAnimator.createIntegratedConfirmatioFadeIn()
        coordinator.animators?.add(confirmationPageFadeInAnimator)
        val starsTransitionAnimator = coordinator.starsTransitionAnimator
        // Every stars animator gets tracked by the coordinator
        starsTransitionAnimator.onAnimatorPrepared = EntryProgressOnAnimatorPrepared(coordinator)
        starsTransitionAnimator.animate()
        // Assigned only after animate() has returned, so it takes effect only if the stars
        // transition reads this hook later, when it ends.
        starsTransitionAnimator.onTransitionEnd = EntryProgressOnTransitionEnd(coordinator, onComplete)
    }
}
