/*
 * Gson model of one unified ID, with an id string and an expires_in number whose Kotlin defaults
 * are null and 0.
 */
package pch.apps.pchsweeps.persistence.user_status.model

import com.google.gson.annotations.SerializedName

data class UnifiedID (
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("expires_in")
        val expiresIn: Long = 0
)
