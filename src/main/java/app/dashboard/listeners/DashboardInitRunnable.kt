/*
 * Runs one of two deferred dashboard tasks chosen by kind: kind 0 hides the top bar's highlight
 * when the binding and bar exist, and any other kind opens the lobby and then starts loading
 * dashboard data.
 */
package app.dashboard.listeners

import android.view.View
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import timber.log.Timber

class DashboardInitRunnable(
    val fragment: DashboardFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = fragment.binding
                if (binding != null) {
                    val calvaRaBarBottom = binding.calvaRaBarTop
                    if (calvaRaBarBottom != null) {
                        // The highlight keeps its layout space.
                        calvaRaBarBottom.binding.calvaRaBar.binding.highlightView.setVisibility(View.INVISIBLE)
                    }
                }
            }
            else -> {
                // Throws if the fragment has no main activity, before any flag or progress change
                // is made.
                val mainActivityCastToActivityInterface = fragment.mainActivity!!
                mainActivityCastToActivityInterface.openLobby()
                val fragment = this.fragment
                // The pending flag and progress indicator are set before initData(false) starts
                // the load.
                fragment.isPendingInit = true
                fragment.setProgressVisible(true)
                Timber.d("Initializing Data.")
                fragment.dashboardPresenter.initData(false)
            }
        }
    }
}
