package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Makes the icons fully opaque again as the animation starts. iconOne is skipped when tokens are
 * off, so it stays hidden.
 */
internal class IconsAlphaResetListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.binding.apply {
            iconFour.alpha = 1f
            iconThree.alpha = 1f

            if (chestView.tokenEnabled) {
                iconOne.alpha = 1f
            }
            iconTwo.alpha = 1f
        }
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
