/*
 * Plays the balloon popup sound when the balloons animation starts, posting it on the balloons
 * animator's handler after delay and storing the runnable in that animator's pendingRunnable.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import pch.apps.pchsweeps.R

class BalloonsStartListener(val animator: DailyCashBalloonsAnimator) : Animator.AnimatorListener {
    val delay: Long = 0
    override fun onAnimationStart(animation: Animator) {
        // With no sound player, nothing is posted or stored.
        val ss = animator.soundPlayer ?: return
        val runnable = Runnable {
            ss.playSound(R.raw.anim_results_balloons_popup)
        }
        animator.handler.postDelayed(runnable, delay)
        animator.pendingRunnable = runnable
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
