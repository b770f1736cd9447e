package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Runs onEnd first, then restacks the icons. Each bringToFront puts an icon on top, so iconTwo
 * ends up uppermost.
 */
class ExitEndListener(
    private val onEnd: () -> Unit,
    private val chestView: OpenChestView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        chestView.run {
            onEnd()
            binding.run {
                iconFour.bringToFront()
                iconThree.bringToFront()
                // iconOne is the token icon slot and is only raised when tokens are enabled.
                if (tokenEnabled) {
                    iconOne.bringToFront()
                }
                iconTwo.bringToFront()
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
