/*
 * Immutable claim details that Gson reads from JSON; either value is null when its key is absent.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize

import com.google.gson.annotations.SerializedName

data class ClaimInformation(
        @SerializedName("claimCode")
        val claimCode: String?,
        @SerializedName("claimUrl")
        val claimUrl : String?
)
