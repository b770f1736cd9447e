/*
 * Gson model of one contest: the JSON "date" key fills id, next to its list of winners.
 */
package pch.apps.pchsweeps.persistence.fenravio.model

import com.google.gson.annotations.SerializedName

data class Contest(
    @SerializedName("date")
    val id: String, // this is a date
    @SerializedName("winners")
    val winners: List<PrizeWinner>
)
