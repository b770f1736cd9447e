/*
 * Holds the "Leaders" list of Winner entries; it starts empty and stays empty when the key is
 * absent.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament

import com.google.gson.annotations.SerializedName

import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.Winner

class DailyLeaderboard {
    @SerializedName("Leaders")
    var leaders: List<Winner> = ArrayList()
}
