/*
 * Groups the Screen lists that Gson reads from the MiniReg and FullReg JSON keys.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class HomeScreenConfig (
        @SerializedName("MiniReg")
        var miniReg: List<Screen>,
        @SerializedName("FullReg")
        var fullReg: List<Screen>
)
