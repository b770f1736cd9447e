/*
 * Gson model of the user status response, holding day counts since first and last activity with -1
 * as the Kotlin default, plus optional unified IDs.
 */
package pch.apps.pchsweeps.persistence.user_status.model

import com.google.gson.annotations.SerializedName

data class UserStatus (
        @SerializedName("days_since_first_activity")
        val daysSinceFirstActivity: Int = -1,
        @SerializedName("days_since_last_activity")
        val daysSinceLastActivity: Int = -1,
        @SerializedName("unified_ids")
        val unifiedIDs: UnifiedIDs? = null
)
