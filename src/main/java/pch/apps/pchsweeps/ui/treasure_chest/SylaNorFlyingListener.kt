/*
 * Ends the super prize icon's flight (imageView2): it bursts stars at the target, plays the prize
 * fly sound and starts the splash's SUPER_PRIZE animator.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class SylaNorFlyingListener(
    private val chestView: OpenChestView,
    private val tx: Float, private val ty: Float
) : Animator.AnimatorListener {
    /**
     * tx and ty come from getTargetPoint(SUPER_PRIZE); a null listener or animator skips the sound
     * and the animation but not the burst.
     */
    override fun onAnimationEnd(animator: Animator) {
        chestView.showStarBurst(tx, ty)
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_prize_fly)
        chestView.afterPrizeBarAnimListener?.createAnimator(OpenChestView.Type.SUPER_PRIZE)?.start()
    }

    /**
     * Unlike the other flying listeners, this one does not call onStart. SylaNorStartListener
     * does that instead.
     */
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
