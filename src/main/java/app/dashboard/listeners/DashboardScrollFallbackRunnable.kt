package app.dashboard.listeners

import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment

/**
 * The one-second fallback that DashboardLayoutListener posts: when the scroll has not reached its
 * target by then, the scroll listener is detached and the coaching layer is shown all the same.
 */
class DashboardScrollFallbackRunnable(
    val binding: FragmentDashboardBinding,
    val fragment: DashboardFragment,
    val keepVisible: Boolean
) : Runnable {
    override fun run() {
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(fragment.analyticsHelper)
        fragment.startCoachingLayerSylaNor(keepVisible)
    }
}
