/*
 * Gson fills this round record from capitalised JSON keys, unlike the camelCase result classes,
 * and absent keys stay null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class Round {
    @SerializedName("ArticleId")
    var articleId: Int? = null
    @SerializedName("RoundNumber")
    var roundNumber: Int? = null
    @SerializedName("Score")
    var score: Int? = null
    @SerializedName("Status")
    var status: Int? = null
}
