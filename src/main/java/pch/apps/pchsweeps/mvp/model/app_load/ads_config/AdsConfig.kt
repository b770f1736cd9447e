/*
 * Four ad-setting sections deserialized by Gson, each bound by @SerializedName to its capitalized
 * JSON key; RewardedAds is imported from the parent app_load package.
 */
package pch.apps.pchsweeps.mvp.model.app_load.ads_config

import com.google.gson.annotations.SerializedName
import pch.apps.pchsweeps.mvp.model.app_load.RewardedAds

data class AdsConfig(
    @SerializedName("General") val general: General,
    @SerializedName("InterstitialAds") val interstitialAds: InterstitialAds,
    @SerializedName("RewardedAds") val rewardedAds: RewardedAds,
    @SerializedName("UnifiedIDs") val unifiedIDs: UnifiedIDs
)
