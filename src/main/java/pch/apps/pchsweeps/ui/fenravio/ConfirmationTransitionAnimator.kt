package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.animations.FrameBasedAnimationTimer

/**
 * Holds the two views that the confirmation transition moves between.
 */
class ConfirmationTransitionAnimator(
    val enterView: EnterView,
    val confirmationView: ConfirmationView
) {

    private val timer = FrameBasedAnimationTimer(FRAMES_PER_SECOND, 1000L)

    /**
     * Shows the confirmation page inside the enter view and fades it in. Returns the started
     * animator.
     */
    fun createIntegratedConfirmatioFadeIn(): Animator {
        confirmationView.visibility = View.VISIBLE
        val animator = AnimationFactory.createAlphaAnimator(confirmationView, 0, timer.getTimeForFrame(10), 0f, 1f)
        animator.start()
        return animator
    }

    /**
     * Fades in the messages that start transparent (good luck and open next chest) while the
     * enter view's layout moves to its new constraints (FadeInPhaseStartListener). Returns the
     * started set.
     */
    fun fadeInPhase(): Animator {
        val duration = timer.getTimeForFrame(15)
        val animation = AnimatorSet().apply {
            playTogether(
                AnimationFactory.createAlphaAnimator(confirmationView.goodLuckTV, 0, duration, 0f, 1f),
                AnimationFactory.createAlphaAnimator(confirmationView.openNextChestTV, 0, duration, 0f, 1f)
            )
            addListener(FadeInPhaseStartListener(this@ConfirmationTransitionAnimator, timer))
        }
        animation.start()
        return animation
    }

    private companion object {
        const val FRAMES_PER_SECOND = 30
    }
}
