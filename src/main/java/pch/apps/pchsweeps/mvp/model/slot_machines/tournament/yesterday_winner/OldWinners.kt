/*
 * Four winner lists that Gson reads, each null when its JSON key is absent. Two have private
 * setters, so only Gson's reflection or this class can assign them.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner

import com.google.gson.annotations.SerializedName

class OldWinners {

    @SerializedName("scoreEarnersDrawing")
    var scoreEarnersDrawing: MutableList<Scorer>? = null
        private set

    @SerializedName("scorers")
    var scorers: MutableList<Scorer>? = null

    @SerializedName("tokenEarners")
    var tokenEarners: MutableList<Scorer>? = null
        private set

    @SerializedName("tokenEarnersDrawing")
    var tokenEarnersDrawing: MutableList<Scorer>? = null

}
