/*
 * Makes the disclaimer title visible as createShowDisclaimerAnimator's fade from zero to full
 * alpha starts, so the fade can be seen after initialize left it invisible.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.view.View

class ShowDisclaimerListener(private val chestView: OpenChestView): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        chestView.binding.title.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
