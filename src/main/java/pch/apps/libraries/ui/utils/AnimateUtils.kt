/*
 * Sets up a flip between two views. The shown view pivots on its top edge for the out animator.
 * The hidden view pivots on its bottom edge for the in animator. Neither animator is started here.
 */
package pch.apps.libraries.ui.utils

import android.animation.Animator
import android.view.View

object AnimateUtils {
    fun prepareFlip(visibleView: View, outAnimation: Animator, hiddenView: View, flipIn: Animator) {
        visibleView.pivotY = 0f
        outAnimation.setTarget(visibleView)
        // Uses the current height, which is 0 if the view has not been laid out yet.
        hiddenView.pivotY = hiddenView.height.toFloat()
        flipIn.setTarget(hiddenView)
    }
}
