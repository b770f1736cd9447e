/*
 * Drives the grand prize icon's flight (imageView4): as the move starts it calls onStart, and as
 * the move ends it bursts stars at the target and starts the splash's grand prize animator.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class CalvaRaFlyingListener(
    private val chestView: OpenChestView,
    private val tx: Float, private val ty: Float
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // tx and ty are the GRAND_PRIZE target point, read before the flights began.
        chestView.showStarBurst(tx, ty)
        // Same raw sound id as SylaNorFlyingListener uses.
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_prize_fly)
        chestView.afterPrizeBarAnimListener?.createAnimator(OpenChestView.Type.GRAND_PRIZE)?.start()
    }

    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.onStart()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
