/*
 * Plays the icon end sound when the daily cash icon's move (imageView3) reaches its target, as
 * DailyCashBellFlyingListener starts the star burst there.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class ThirdIconEndSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationEnd(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_icon_end)
    }

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
