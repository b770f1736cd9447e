/*
 * Hides its view when the animation ends; because Android calls onAnimationEnd after a cancel too,
 * a cancelled animation also hides the view.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible

class GoneOnEndListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.isVisible = false
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
