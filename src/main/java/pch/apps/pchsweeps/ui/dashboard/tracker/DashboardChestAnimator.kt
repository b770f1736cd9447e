/*
 * Holds the chest ImageView, typed as a View, as an animation target.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

import android.view.View
import android.widget.ImageView

internal class DashboardChestAnimator(dashboardChestView: ImageView) {

    val view: View = dashboardChestView
}
