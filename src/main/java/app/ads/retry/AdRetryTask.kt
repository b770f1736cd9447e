/*
 * Runnable that retries an AppLovin MAX ad load. A taskType of 0 casts helper to the interstitial
 * helper and any other value casts it to the rewarded one, then it logs the ad unit and retry
 * count and calls loadAd.
 */
package app.ads.retry

import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXInterstitialHelperImpl
import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelperImpl

import timber.log.Timber

class AdRetryTask(
    val helper: Any,
    val adUnitId: String,
    val retryCount: Int,
    val taskType: Int // 0 = Interstitial, otherwise Rewarded
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val tag = "AppLovinMAX Interstitial AdUnit"
                // The cast throws ClassCastException if helper does not match taskType.
                val interstitial = helper as AdAppLovinMAXInterstitialHelperImpl
                Timber.d("$tag: $adUnitId, retrying ($retryCount)")
                interstitial.loadAd()
            }
            else -> {
                val tag = "AppLovinMAX Rewarded AdUnit"
                val rewarded = helper as AdAppLovinMAXRewardedVideoHelperImpl
                Timber.d("$tag: $adUnitId, retrying ($retryCount)")
                rewarded.loadAd()
            }
        }
    }
}
