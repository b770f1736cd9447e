/*
 * Interstitial settings: one Amazon slot block plus a MAX ad unit with its base delay and retry
 * count, all read from JSON.
 */
package pch.apps.pchsweeps.mvp.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class InterstitialAds(
    @SerializedName("Amazon") val amazon: AmazonConfig,
    @SerializedName("MaxAdUnit") val maxAdUnit: String,
    @SerializedName("MaxBaseDelay") val maxBaseDelay: Long,
    @SerializedName("MaxRetries") val maxRetries: Int
) {
    data class AmazonConfig(
        @SerializedName("SlotId") val slotId: String,
        @SerializedName("Type") val type: AmazonInterstitialType,
        @SerializedName("AppId") val appId: String
    )

    /**
     * Gson matches enum constants by their names, not by the type field, so a "Type" value other
     * than STATIC or VIDEO parses to null.
     */
    enum class AmazonInterstitialType(val type: String) {
        STATIC("STATIC"), VIDEO("VIDEO")
    }
}
