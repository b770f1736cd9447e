package pch.apps.pchsweeps.ui.dashboard

import android.animation.Animator
import android.view.View
import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

/**
 * [SimpleEndAnimatorListener] that, once the animation ends, moves the panels down by the
 * header height, hides the header panel and disables the drawer
 */
internal class HideMissionsAnimatorListener(private val binding: FragmentDashboardBinding,
                                            private val fragment: DashboardFragment)
    : SimpleEndAnimatorListener() {
    override fun onAnimationFinished(animation: Animator) {
        // Header height is read before the header is set to gone, since a gone view lays out with
        // no height.
        val height = binding.headerPanel.height
        binding.leftPanel.y = binding.leftPanel.y + height
        binding.bottomPanel.y = binding.bottomPanel.y + height
        binding.expandableList.y = binding.expandableList.y + height
        binding.headerPanel.visibility = View.GONE
        fragment.mainActivity?.setDrawerEnabled(false)
    }
}
