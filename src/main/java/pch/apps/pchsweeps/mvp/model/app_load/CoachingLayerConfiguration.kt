/*
 * Carries one string that Gson reads from the JSON key Order.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class CoachingLayerConfiguration(
    @SerializedName("Order")
    val order: String
)
