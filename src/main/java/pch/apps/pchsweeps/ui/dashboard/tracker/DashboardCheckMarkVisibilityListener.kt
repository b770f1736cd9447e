/*
 * Shows a check mark only while an animation runs: it becomes visible on start and invisible again
 * on end.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class DashboardCheckMarkVisibilityListener(mark: DashboardCheckMark) :
    AnimatorListenerAdapter() {

    private val view: View = mark

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
