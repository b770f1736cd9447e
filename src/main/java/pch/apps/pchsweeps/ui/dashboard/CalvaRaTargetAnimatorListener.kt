/*
 * Adds the top bar's last value to its ticket's entry count when an animation starts, and does
 * nothing when the animation ends, is cancelled or repeats.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.animation.Animator

internal class CalvaRaTargetAnimatorListener(private val fragment: DashboardFragment) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Skipped when the binding or lastValue is null.
        fragment.binding?.calvaRaBarTop?.lastValue?.toInt()?.let {
            val ticket = fragment.binding!!.calvaRaBarTop.binding.calvaRaBar.binding.ticket
            ticket.setEntries(ticket.getEntries() + it)
        }
    }
}
