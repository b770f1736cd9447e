/*
 * Starts the super prize flight's follow-ups: onStart at once, then onDelayedDone through
 * SylaNorDelayRunnable.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator

internal class SylaNorEndListener(
    private val chestView: OpenChestView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        chestView.apply {
            afterPrizeBarAnimListener?.onStart()
            // With tokens on, 650 ms matches the move's length; with tokens off, 0 posts the
            // runnable to run as soon as the view's queue reaches it.
            var delay = 0L
            if (tokenEnabled) {
                delay = 650L
            }
            postDelayed(SylaNorDelayRunnable(this), delay)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
