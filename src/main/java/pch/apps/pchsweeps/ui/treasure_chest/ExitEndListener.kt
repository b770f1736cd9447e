package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

/**
 * Runs onEnd first, then restacks the icons. Each bringToFront puts an icon on top, so imageView2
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
                imageView4.bringToFront()
                imageView3.bringToFront()
                // imageView1 is the token icon slot and is only raised when tokens are enabled.
                if (tokenEnabled) {
                    imageView1.bringToFront()
                }
                imageView2.bringToFront()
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
