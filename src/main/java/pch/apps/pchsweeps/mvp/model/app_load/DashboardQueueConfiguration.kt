/*
 * Holds the dashboard queue settings that Gson reads from JSON, one nullable string per queue
 * entry, each bound to its JSON key by @SerializedName.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class DashboardQueueConfiguration(

    @SerializedName("DashboardQueueVIPDropDown")
    val dashboardQueueVIPDropDown: String?,

    @SerializedName("DashboardQueueDoubler")
    val dashboardQueueCalvaRaBonus: String?,

    @SerializedName("DashboardQueueDPSonar")
    val dashboardQueueCalvaRaSonar: String?,

    @SerializedName("DashboardQueuePCHRewardsDropDown")
    val dashboardQueuePCHRewardsDropDown: String?,

    @SerializedName("DashboardQueueDPNotifications")
    val dashboardQueueCalvaRaNotifications: String?,

    @SerializedName("DashboardQueuePCHRewardsLevelUp")
    val dashboardQueuePCHRewardsLevelUp: String?,

    @SerializedName("DashboardQueueDPModal")
    val dashboardQueueCalvaRaSpecialEvent: String?,

    @SerializedName("DashboardQueueDailyCashNotification")
    val dashboardQueueDailyCashNotification: String?,

    @SerializedName("DashboardQueuePendingMissionChest")
    val DashboardQueuePendingMissionChest: String?
)
