/*
 * Hides the disclaimer title once exitAnimation's 500 ms fade to zero alpha ends, so it stays
 * hidden; ShowDisclaimerListener makes it visible again on the next fade-in.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.view.View

class HideDisclaimerListener(
    private val chestView: OpenChestView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        chestView.binding.title.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
