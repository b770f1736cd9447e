package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Makes the icons fully opaque again as the animation starts. imageView1 (the token icon) is
 * skipped when tokens are off, so it stays hidden.
 */
internal class IconsAlphaResetListener(
    private val chestView: OpenChestView
):
    Animator.AnimatorListener
{
    override fun onAnimationStart(animator: Animator) {
        chestView.binding.apply {
            imageView4.alpha = 1f
            imageView3.alpha = 1f

            if (chestView.tokenEnabled) {
                imageView1.alpha = 1f
            }
            imageView2.alpha = 1f
        }
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
