/*
 * Plays the follow-up sound as the super prize icon's move begins, together with
 * SecondIconStartSoundListener's start sound on the same move.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class SecondIconFollowUpSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_icon_follow_up)
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
