package app.ui.listeners

import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.ui.drop_down.vip.VipStatusFragment

class VipStatusClickListener(private val fragment: VipStatusFragment, private val branch: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Branch 0 opens the web view, 1 collapses the content, and any other value toggles the
        // badge.
        when (branch){
            0 -> {
                // Configure web view dialog
                if (fragment.webViewDialog == null) {
                    // The dialog is created once and kept on the fragment, so later clicks reuse
                    // it and keep its 0.9 width and height ratios.
                    fragment.webViewDialog = GenericWebViewDialog(
                        fragment.requireContext(),
                        fragment.actionUrl.orEmpty(),
                        null,
                        0.9f,
                        0.9f
                    )
                }
                // Show the web view dialog
                fragment.webViewDialog!!.show()
            }
            // Removing dismissRunnable stops a pending auto-dismiss from firing after the user has
            // acted.
            1 -> {
                // Collapse
                // Reset auto dismiss state
                fragment.autoDismiss = false
                // Prevent from close
                fragment.handler.removeCallbacks(fragment.dismissRunnable)
                // Hide content
                fragment.modalListener!!.onExpandedChanged(false)
            }
            else -> {
                // Badge switch
                // Reset auto dismiss state
                fragment.autoDismiss = false
                // Prevent from close
                fragment.handler.removeCallbacks(fragment.dismissRunnable)
                // Toggle badge
                fragment.showUserBadge = !fragment.showUserBadge
                // Update view
                fragment.updateBadgeView()
            }
        }
    }
}
