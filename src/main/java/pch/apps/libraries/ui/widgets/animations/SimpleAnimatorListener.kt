package pch.apps.libraries.ui.widgets.animations

import android.animation.Animator

/**
 * Contains convenience methods for when user only wants to react to particular animation callbacks.
 */
abstract class SimpleAnimatorListener : Animator.AnimatorListener {

    /**
     * Removes itself on cancel, so a cancelled animator no longer calls this listener.
     */
    final override fun onAnimationCancel(animation: Animator) {
        animation.removeListener(this)
    }

    final override fun onAnimationRepeat(animation: Animator) {
        // unused
    }

}
