/*
 * Calls onFlyingEnd once the whole sequence of flights is done, which is after the super prize
 * icon, the last one, has finished scaling down.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

class FlyingToTargetsEndListener(
        private val chestView: OpenChestView
): Animator.AnimatorListener{
    override fun onAnimationEnd(animator: Animator) {

        chestView.afterPrizeBarAnimListener?.onFlyingEnd()
    }

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
