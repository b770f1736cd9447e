/*
 * Decides from the loaded remote config whether interstitial ads should be precached. On
 * subscribe, it maps the app load manager to one InterstitialPreCacheResult.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.InterstitialPreCacheResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.ads_config.InterstitialAds

class InterstitialAdsPreLoadCheckUseCaseImpl(private val appDataService: AppDataService,
private val sessionService: SessionService
): InterstitialAdsPreLoadCheckUseCase, AppLoadManagerUtil {

    override fun check(currentAdUnit: String?): SingleMap<*, InterstitialPreCacheResult> {
        // An error, an empty app load stream or more than one emitted item makes the Single fail
        // before any mapping happens.
        return SingleMap(Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = currentAdUnit)), Function<AppLoadManager, InterstitialPreCacheResult> {  appLoadManager->
            val maxAdUnit = appLoadManager.v26Config?.adsConfig?.interstitialAds?.maxAdUnit ?: ""
            // Caching depends only on a non-empty max ad unit. A missing interstitial config gives
            // an empty unit and shouldCache false.
            val maxEnable = maxAdUnit.isNotEmpty()
            // With no amazon config, a placeholder with empty strings and STATIC type is used, so
            // the result never carries a null amazonConfig.
            val amazon = appLoadManager.v26Config?.adsConfig?.interstitialAds?.amazon ?: InterstitialAds.AmazonConfig("", InterstitialAds.AmazonInterstitialType.STATIC, "")
            InterstitialPreCacheResult(
                    shouldCache = maxEnable,
                    adUnit = maxAdUnit,
                    amazonConfig = amazon
            )
        })
    }
}
