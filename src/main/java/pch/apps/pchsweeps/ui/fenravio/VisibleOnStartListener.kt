/*
 * Makes its view visible when the animation it listens to starts, so a view kept hidden can be
 * animated in; the other callbacks do nothing.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible

class VisibleOnStartListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        view.isVisible = true
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
