/*
 * One leaderboard entry, used in the play response for both leaders and yesterday's winners.
 * Location and PrizeAmount stay null when their keys are absent.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class Winner(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Score")
    val score: Int
) {
    @SerializedName("Location")
    var location: String? = null
    @SerializedName("PrizeAmount")
    var prizeAmount: Int? = null
}
