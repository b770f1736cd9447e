/*
 * Plays the start sound as the super prize icon's move begins, and calls onComplete as that move
 * ends.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class SecondIconStartSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_icon_start)
    }

    // This flight is the last, so onComplete comes before only its scale-down and onFlyingEnd.
    override fun onAnimationEnd(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.onComplete()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
