/*
 * Runs when a mission's chest tracker is clicked: it opens a chest dialog set up from the mission
 * info, then logs a tracker tap event for that mission.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.os.Bundle
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.ui.dashboard.dialog.DashboardChestDialog
import timber.log.Timber

internal class ChestTrackerClickAction(private val info: MissionInfo, private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        Timber.tag("DASHBOARD_DEBUG").d("Active Tracker chest clicked")
        val dashboardChestDialog = DashboardChestDialog()
        val totalCards = info.totalCards
        val globalMissionId = info.globalMissionId
        val lightBeamsColor = info.lightBeamsColor
        val backgroundStartColor = info.backgroundStartColor
        val backgroundEndColor = info.backgroundEndColor
        // The mission's card count, id and three colour strings go to the dialog as arguments
        // under these keys; a null string is stored as null.
        val bundle = Bundle().apply {
            putInt("total_cards", totalCards)
            putString("global_mission_id", globalMissionId)
            putString("light_beams_color", lightBeamsColor)
            putString("background_start_color", backgroundStartColor)
            putString("background_end_color", backgroundEndColor)
        }

        dashboardChestDialog.arguments = bundle
        // The dialog belongs to the fragment's child fragment manager under a fixed tag, so it is
        // tied to the dashboard fragment.
        dashboardChestDialog.show(fragment.childFragmentManager, "DASHBOARD_CHEST_DIALOG_TAG")
        // The tap is logged after the dialog is asked to show, and the call passes the global
        // mission id.
        fragment.dashboardPresenter.logEvent(HubLogServiceImpl.EventTypes.MISSION_TRACKER_TAP, info.globalMissionId)
    }
}
