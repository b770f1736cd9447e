/*
 * Holds two strings that Gson fills from the JSON keys PendingPathChest and PendingPathCarousel.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class ChestTrackerConfig(
    @SerializedName("PendingPathChest")
    val pendingPathChest: String,
    @SerializedName("PendingPathCarousel")
    val pendingPathCarouselTransition: String
)
