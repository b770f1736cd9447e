/*
 * Holds monetization settings decoded by Gson, where each SerializedName binds a capitalized JSON
 * key to a property, and all CPM and multiplier values are kept as strings.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class Monetization(
    @SerializedName("AppNexusCPM") val appNexusCPM: String,
    @SerializedName("AppsFlyerMultiplier") val userAttributionMultiplier: String,
    @SerializedName("AppLovinMAXInterstitialCPM") val appLovinMAXInterstitialCPM: String,
    @SerializedName("AppLovinMAXRewardedCPM") val appLovinMAXRewardedCPM: String,
    @SerializedName("OptInValue") val optInValue: List<OptInValue> = arrayListOf()
)
