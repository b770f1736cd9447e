/*
 * Gson fills this score change for one play, and absent keys leave their fields null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class PayoutResult {
    @SerializedName("scoreCredited")
    var scoreCredited: Int? = null
    /**
     * The type is Any, so a JSON number here arrives as a Double.
     */
    @SerializedName("scoreDebited")
    var scoreDebited: Any? = null
    @SerializedName("totalScore")
    var totalScore: Int? = null

}
