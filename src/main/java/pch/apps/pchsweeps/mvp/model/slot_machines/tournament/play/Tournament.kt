/*
 * Gson fills this tournament state from capitalised JSON keys.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class Tournament {
    @SerializedName("DailyTokens")
    var dailyTokens: Int? = null
    @SerializedName("Score")
    var score: Int? = null
    @SerializedName("Tokens")
    var tokens: Int? = null
    /**
     * Defaults to 0, so a missing TournamentId reads as 0 rather than null.
     */
    @SerializedName("TournamentId")
    var tournamentId: Int = 0
}
