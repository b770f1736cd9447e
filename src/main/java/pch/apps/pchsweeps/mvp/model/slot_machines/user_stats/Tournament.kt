/*
 * Gson maps the tournament's daily counts, tokens, play limit and score from JSON into nullable
 * Ints, so callers must handle null for any key the JSON omits.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.user_stats

import com.google.gson.annotations.SerializedName

class Tournament {
    @SerializedName("CompletedToday")
    var completedToday: Int? = null

    @SerializedName("DailyTokens")
    var dailyTokens: Int? = null

    @SerializedName("PlayLimit")
    var playLimit: Int? = null

    @SerializedName("Score")
    var score: Int? = null

    @SerializedName("Tokens")
    var tokens: Int? = null
}
