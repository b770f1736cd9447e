/*
 * When the fade-in phase set starts, animates the enter view's layout change with an automatic
 * transition that lasts ten frames of the given timer and follows an accelerate-decelerate curve;
 * the other callbacks do nothing.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import pch.apps.libraries.ui.widgets.animations.FrameBasedAnimationTimer

class FadeInPhaseStartListener(
    val animator: ConfirmationTransitionAnimator,
    val timer: FrameBasedAnimationTimer
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        val currentAnimator = this.animator
        val cs = ConstraintSet().also { it.clone(currentAnimator.enterView) }
        val duration = timer.getTimeForFrame(10)
        val transitionSet = AutoTransition().apply {
            setDuration(duration)
            setInterpolator(AccelerateDecelerateInterpolator())
        }
        // The transition has to begin before applyTo, so the constraint change is captured and
        // animated instead of applied at once.
        TransitionManager.beginDelayedTransition(currentAnimator.enterView, transitionSet)
        cs.applyTo(currentAnimator.enterView)
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
