/*
 * Ends the daily cash icon's flight (imageView3, type FENRAVIO) with a star burst at the target
 * and the splash's FENRAVIO animator; its sounds come from the ThirdIcon sound listeners on the
 * same move.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

internal class DailyCashBellFlyingListener(
    private val chestView: OpenChestView,
    private val tx: Float, private val ty: Float
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        chestView.showStarBurst(tx, ty)
        chestView.afterPrizeBarAnimListener?.createAnimator(OpenChestView.Type.FENRAVIO)?.start()
    }

    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.onStart()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
