/*
 * Wraps a plain callback as an AnimatorListener that calls it on animation end and ignores the
 * other events.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator

class EntryProgressInvokeEndListener(val callback: ()->Unit): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * A cancelled animator also reaches onAnimationEnd, so the callback runs then too.
     */
    override fun onAnimationEnd(animator: Animator) {
        callback.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
