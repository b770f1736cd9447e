/*
 * Immutable prize category that Gson reads from JSON, holding a numeric id, a name and a
 * description, all nullable.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize

import com.google.gson.annotations.SerializedName

data class PrizeType(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?
        )
