/*
 * Holds ad timeout, loader display time and feature-flag values; Gson fills them by the quoted key
 * strings, so renaming a property is harmless but changing a key string breaks parsing.
 */
package pch.apps.pchsweeps.mvp.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class General(
    @SerializedName("AppNexusRenderTimeout") val appNexusRenderTimeout: Int,
    @SerializedName("AppLovinMAXTimeout") val appLovinMAXTimeout: Int,
    @SerializedName("AdLoaderDisplayTime") val adLoaderDisplayTime: Long,
    @SerializedName("NewAppNexusEnabled") val newAppNexusEnabled: Boolean
)
