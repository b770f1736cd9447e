/*
 * Holds rewarded-ad settings decoded by Gson, with each SerializedName binding a capitalized JSON
 * key to a property; it mixes string paths and unit identifiers with numeric retry counts, daily
 * limits, a delay and a token amount.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class RewardedAds(
    @SerializedName("MaxAdUnit") val maxAdUnit: String,
    @SerializedName("CacheRetryDelay") val cacheRetryDelay: Long,
    @SerializedName("AppLovinMaxRetries") val appLovinMaxRetries: Int,
    @SerializedName("DailyIncentDeclineLimit") val dailyIncentDeclineLimit: Int,
    @SerializedName("DailyPlayLimit") val dailyPlayLimit: Int,
    @SerializedName("RewardArticle") val rewardArticle: Int,
    @SerializedName("RewardedContentPath") val rewardedContentPath: String,
    @SerializedName("Tokens") val tokens: Long,
)
