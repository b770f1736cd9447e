/*
 * Pairs a cache decision with an ad unit and its InterstitialAds.AmazonConfig.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads.model

import pch.apps.pchsweeps.mvp.model.app_load.ads_config.InterstitialAds

data class InterstitialPreCacheResult(
    val shouldCache: Boolean,
    val adUnit: String,
    val amazonConfig: InterstitialAds.AmazonConfig
)
