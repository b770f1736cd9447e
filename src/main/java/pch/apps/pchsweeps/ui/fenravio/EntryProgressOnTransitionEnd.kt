/*
 * Called when the stars transition ends: it fades in the past-winners button, builds the stars'
 * transition animation, then runs the confirmation fade-in phase, whose end calls onComplete.
 */
package pch.apps.pchsweeps.ui.fenravio

class EntryProgressOnTransitionEnd(coordinator: AnimationCoordinator, private val onComplete: ()->Unit): Function0<Unit> {
    private val coordinator = coordinator

    override fun invoke() {
        coordinator.animatePastWinnersButton()
        coordinator.starsTransitionAnimator.createTransitionAnimation()
        val animations = coordinator.confirmationTransitionAnimator.fadeInPhase()
        coordinator.animators?.add(animations)
        animations.addListener(EntryProgressInvokeEndListener(onComplete))
    }

}
