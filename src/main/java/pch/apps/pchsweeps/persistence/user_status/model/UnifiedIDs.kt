/*
 * Gson model grouping four optional UnifiedID entries under the JSON keys lr, ep, yc and td. It is
 * parsed from the status response and stored locally as JSON.
 */
package pch.apps.pchsweeps.persistence.user_status.model

import com.google.gson.annotations.SerializedName

data class UnifiedIDs (
        @SerializedName("lr")
        val lr: UnifiedID? = null,
        @SerializedName("ep")
        val ep: UnifiedID? = null,
        @SerializedName("yc")
        val yc: UnifiedID? = null,
        @SerializedName("td")
        val td: UnifiedID? = null
)
