/*
 * Gson builds this top-level stats object from JSON, nesting Round, Status and Tournament under
 * their keys; the scores and each nested object stay null when omitted.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.user_stats

import com.google.gson.annotations.SerializedName

class UserStats {
    @SerializedName("AllTimeHighScore")
    var allTimeHighScore: Int? = null

    @SerializedName("DailyHighScore")
    var dailyHighScore: Int? = null

    @SerializedName("Round")
    var round: Round? = null

    @SerializedName("Status")
    var status: Status? = null

    @SerializedName("Tournament")
    var tournament: Tournament? = null
}
