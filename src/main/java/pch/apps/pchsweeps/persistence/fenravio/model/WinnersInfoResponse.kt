/*
 * Gson model whose JSON "contest" array becomes contestList, a list of Contest entries.
 */
package pch.apps.pchsweeps.persistence.fenravio.model

import com.google.gson.annotations.SerializedName

data class WinnersInfoResponse(
    @SerializedName("contest")
    val contestList: List<Contest>
)
