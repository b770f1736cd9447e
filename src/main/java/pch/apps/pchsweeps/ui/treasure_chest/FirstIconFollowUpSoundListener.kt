/*
 * Plays the follow-up sound as the token icon's move starts, at the same moment as
 * FirstIconStartSoundListener's sound, since both listen to that move's start.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class FirstIconFollowUpSoundListener (
    private val chestView: OpenChestView
): Animator.AnimatorListener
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
