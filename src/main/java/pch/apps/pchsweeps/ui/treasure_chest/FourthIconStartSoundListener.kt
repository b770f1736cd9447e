package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Plays the shared icon start sound as the fourth icon's animation begins. The id matches the
 * first three icons.
 */
internal class FourthIconStartSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(2131886179)
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
