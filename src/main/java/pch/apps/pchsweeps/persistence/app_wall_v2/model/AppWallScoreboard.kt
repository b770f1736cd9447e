/*
 * Gson-mapped scoreboard with a download count and a completion flag read from JSON, plus two
 * mutable counters with no serialized name; every counter defaults to -1.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.model

import com.google.gson.annotations.SerializedName

data class AppWallScoreboard(
        @SerializedName("bonus_download_count")
        val downloadCounter: Int = -1,
        @SerializedName("bonus_awarded")
        val completed: Boolean = false,
        var previousDownloadCounter: Int = -1,
        var pendingCounter: Int = -1
)
