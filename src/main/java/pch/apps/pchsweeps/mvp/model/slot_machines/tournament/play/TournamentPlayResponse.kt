/*
 * The top-level reply to a tournament play, holding the round, the spin result, the tournament
 * state and both leaderboards in one Gson-parsed object with capitalised keys. Every property is
 * nullable, so callers must handle any section being absent.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName
import pch.apps.pchsweeps.mvp.model.slot_machines.user_stats.Status

data class TournamentPlayResponse(
    @SerializedName("TokenPayout")
    val tokenPayout: Int?,
    @SerializedName("Status")
    val status: Status?,
    @SerializedName("Round")
    val round: Round?,
    @SerializedName("Result")
    val result: Result?,
    @SerializedName("Tournament")
    val tournament: Tournament?,
    @SerializedName("DailyHighScore")
    val dailyHighScore: Int?,
    @SerializedName("AllTimeHighScore")
    val allTimeHighScore: Int?,
    @SerializedName("Leaders")
    val leaders: List<Winner>?,
    @SerializedName("YesterdaysWinner")
    val yesterdaysWinners: List<Winner>?
)
