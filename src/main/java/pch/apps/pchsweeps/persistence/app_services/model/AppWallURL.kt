/*
 * Gson model holding the optional direct-sold campaigns URL string.
 */
package pch.apps.pchsweeps.persistence.app_services.model

import com.google.gson.annotations.SerializedName

data class AppWallURL(
    @SerializedName("direct_sold_campaigns")
    val directSold: String?
)
