/*
 * Cleans up a slide page's starburst view once its animation finishes, then refreshes the
 * dashboard's mission progress. The view is removed from its container, detached from this
 * listener and from its child animations' listeners, and the page's reference is nulled; the
 * parent fragment is then asked for its bonus count and updated with MissionNumber.NONE.
 */
package app.dashboard.listeners

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.view.DashboardView
import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import pch.apps.pchsweeps.ui.dashboard.SlidePageFragment
import timber.log.Timber

class StarburstCompleteHandler(
    val page: SlidePageFragment
) : StarBurstRemixView.StarburstCompleteListener {
    /**
     * Both flags are constant, so every run takes the else branch below and notifies the
     * dashboard.
     */
    val useLeftContainer: Boolean = false
    val notifyDashboard: Boolean = true
    override fun onStarburstComplete() {
        val fragment = this.page
        Timber.tag("StarBurstRemixView").d("onStarburstComplete, removing from view...")
        val starBurstRemixView = fragment.starBurstView
        val extra = this.useLeftContainer
        // A null starBurstView skips cleanup, but the dashboard is still notified.
        if (starBurstRemixView != null) {
            if (extra) {
                val binding = fragment.binding!!
                binding.starburstContainer.removeView(fragment.starBurstView)
            } else {
                val binding2 = fragment.binding!!
                binding2.starburstContainer.removeView(fragment.starBurstView)
            }
            val starBurstRemixView2 = fragment.starBurstView!!
            starBurstRemixView2.completeListener = null
            val starBurstRemixView3 = fragment.starBurstView!!
            val childAnimations = starBurstRemixView3.animatorSet.childAnimations
            for (animator in childAnimations) {
                animator.removeAllListeners()
            }
            childAnimations.clear()
            fragment.starBurstView = null
        }
        if (this.notifyDashboard && !extra) {
            // Throws ClassCastException if the page's parent fragment is not a DashboardView.
            val dashboardView = fragment.parentFragment as DashboardView
            val bonusCount = dashboardView.getBonusCount()
            (fragment.parentFragment as DashboardView).updateMissionProgress(bonusCount, CarouselMissions.MissionNumber.NONE)
        }
    }
}
