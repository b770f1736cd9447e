/*
 * When an animation ends, this reveals one check mark, records its slot as COMPLETED in the shared
 * statuses array, and repaints it unhighlighted using the container's colour fields.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CardTrackerStatus

internal class CheckMarkAnimationEndListener(
    private val mark: DashboardCheckMark,
    private val statuses: Array<CardTrackerStatus>,
    private val index: Int,
    private val container: DashboardCheckMarkContainer
) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        mark.visibility = View.VISIBLE
        // The array is the caller's own, so the caller sees the new status; index must be within
        // its bounds or the write throws.
        statuses[index] = CardTrackerStatus.COMPLETED
        mark.applyStatus(
            status = CardTrackerStatus.COMPLETED,
            highlighted = false,
            completedColor = container.completedColor,
            animatedColor = container.animatedColor,
            uncompletedColor = container.uncompletedColor,
            uncompletedBgColor = container.uncompletedBgColor,
        )
    }
}
