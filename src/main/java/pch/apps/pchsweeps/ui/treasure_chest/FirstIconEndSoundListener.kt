package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Plays the shared icon end sound once the first icon's animation finishes, including when it is
 * cancelled.
 */
internal class FirstIconEndSoundListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationEnd(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.playSound(2131886186)
    }

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
