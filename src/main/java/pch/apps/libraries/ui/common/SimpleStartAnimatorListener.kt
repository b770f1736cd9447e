package pch.apps.libraries.ui.common

import android.animation.Animator
import androidx.annotation.CallSuper

/**
 * Simple [Animator.AnimatorListener] with an empty [onAnimationRepeat] event
 * that removes itself when the animation is cancelled or ends.
 */
abstract class SimpleStartAnimatorListener : Animator.AnimatorListener {

    /**
     * Final so subclasses cannot react to repeats.
     */
    final override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) {
        animation.removeListener(this)
    }

    /**
     * Subclasses must call super so the listener is detached once the animation ends.
     */
    @CallSuper
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
    }
}
