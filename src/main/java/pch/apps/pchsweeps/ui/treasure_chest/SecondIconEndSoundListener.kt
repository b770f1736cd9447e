/*
 * Plays the icon end sound when the super prize icon's move (imageView2) ends; that flight is the
 * last in the sequence, so this is the final end sound.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class SecondIconEndSoundListener(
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
