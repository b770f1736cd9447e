/*
 * Holds the single status string that Gson reads from the JSON key status.
 */
package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

data class MandatePasswordData(
    @SerializedName("status")
    val status: String
)
