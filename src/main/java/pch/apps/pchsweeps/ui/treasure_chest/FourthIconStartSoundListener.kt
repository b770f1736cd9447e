/*
 * Plays the icon start sound as the grand prize icon (imageView4) begins flying; this flight runs
 * third in the sequence, or second when tokens are off.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class FourthIconStartSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_icon_start)
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
