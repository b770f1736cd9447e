/*
 * Drives the token icon's flight (imageView1), which is built only when tokens are enabled:
 * onStart as the move begins, then at its end a star burst at the target, the token fly sound and
 * the TOKENS animator.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import pch.apps.pchsweeps.R

internal class TokenFlyingListener(
    private val chestView: OpenChestView,
    private val tx: Float, private val ty: Float
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        chestView.showStarBurst(tx, ty)
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_tokens_fly)
        chestView.afterPrizeBarAnimListener?.createAnimator(OpenChestView.Type.TOKENS)?.start()
    }

    override fun onAnimationStart(animator: Animator) {
        chestView.afterPrizeBarAnimListener?.onStart()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
