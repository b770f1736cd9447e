package pch.apps.pchsweeps.ui.coaching_layer

import android.animation.Animator

/**
 * Animator listener that runs the given action when the animation ends.
 */
class StartCoachingLayerListener(private val action: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Runs on end, not start; on cancel Animator also calls onAnimationEnd, so the action runs
     * then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        action.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
