/*
 * On each scroll change, checks whether the dashboard scroll view has reached the target set by
 * DashboardLayoutListener; on arrival it cancels that listener's delayed fallback runnable,
 * unregisters the listener stored as the fragment's analyticsHelper and starts the coaching layer
 * with scrollFlag.
 */
package app.dashboard.listeners

import android.view.ViewTreeObserver
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment

class DashboardScrollListener(
    val binding: FragmentDashboardBinding,
    val targetScrollY: Int,
    val fragment: DashboardFragment,
    val scrollFlag: Boolean
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val binding = this.binding
        val fragment = this.fragment
        // The match is exact, so a scroll that stops short leaves this listener registered and the
        // fallback runnable pending.
        if (binding.scrollView.scrollY == targetScrollY) {
            val pendingRunnable = fragment.pendingRunnable
            if (pendingRunnable != null) {
                val handler = fragment.handler
                if (handler != null) {
                    handler.removeCallbacks(pendingRunnable)
                }
            }
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(fragment.analyticsHelper)
            fragment.startCoachingLayerSylaNor(scrollFlag)
        }
    }
}
