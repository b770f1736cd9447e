/*
 * Calls onStart as the super prize icon's move begins; it is the first listener attached to that
 * move after the alpha reset.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

internal class SylaNorStartListener(
    private val chestView: OpenChestView
): Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.onStart()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
