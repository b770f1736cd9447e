/*
 * Waits for the first layout in which the expandable list has height, then smooth-scrolls to half
 * the scroll view's bottom and races a DashboardScrollListener against a fallback runnable posted
 * 1000 ms later. For bottom 1200 the target is 600. The handler and runnable are kept on the
 * fragment so the scroll listener can cancel them.
 */
package app.dashboard.listeners

import android.os.Handler
import android.view.ViewTreeObserver
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment

class DashboardLayoutListener(
    val binding: FragmentDashboardBinding,
    val fragment: DashboardFragment,
    val keepVisible: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = this.binding
        val fragment = this.fragment
        // A height of 0 means the list is not laid out yet, so the listener stays registered and
        // checks again on the next layout pass.
        if (binding.expandableList.height > 0) {
            binding.expandableList.viewTreeObserver.removeOnGlobalLayoutListener(fragment.layoutListener!!)
            val scrollView = binding.scrollView
            val targetPos = scrollView.bottom / 2
            fragment.analyticsHelper = DashboardScrollListener(binding, targetPos, fragment, keepVisible)
            scrollView.viewTreeObserver.addOnScrollChangedListener(fragment.analyticsHelper)
            scrollView.smoothScrollTo(0, targetPos)
            val handler = Handler()
            fragment.handler = handler
            val runnable = DashboardScrollFallbackRunnable(binding, fragment, keepVisible)
            fragment.pendingRunnable = runnable
            handler.postDelayed(runnable, 1000L)
        }
    }
}
