/*
 * Holds the "TopScorers" list of Winner entries; the list stays null when that key is absent.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament

import com.google.gson.annotations.SerializedName

import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.Winner

class AllTimeLeaderboard {
    @SerializedName("TopScorers")
    var topScorers: List<Winner>? = null
}
