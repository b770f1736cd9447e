/*
 * Holds the two chest lists that Gson reads from the pchapp_lite and pchapp_fullreg keys.
 */
package pch.apps.pchsweeps.persistence.app_services.model

import com.google.gson.annotations.SerializedName

/**
 * isCacheNotSet has no SerializedName key and defaults to false.
 */
data class TCExperiences(
    @SerializedName("pchapp_lite")
    val liteChests: List<String>? = null,
    @SerializedName("pchapp_fullreg")
    val fullRegChest: List<String>? = null,
    val isCacheNotSet: Boolean = false
)
