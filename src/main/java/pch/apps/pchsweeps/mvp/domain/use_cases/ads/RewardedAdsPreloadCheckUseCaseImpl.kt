package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.RewardedPreCacheResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

class RewardedAdsPreloadCheckUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService
): RewardedAdsPreloadCheckUseCase, AppLoadManagerUtil {

    /**
     * Only the provider fixed below is ever handled, so the unsupported branch never runs as
     * written.
     */
    override fun check(source: String?, currentAdsPreloaded: List<String>): SingleFlatMap<AppLoadManager, RewardedPreCacheResult> {
        // only AppLovin MAX is handled as rewarded ads provider
        val adProvider:String = "AppLovinMAX"
        // The config is loaded first; the decision is made only once it arrives.
        return SingleFlatMap(
            Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = source)),
            Function<AppLoadManager, SingleSource<RewardedPreCacheResult>> { appLoad ->
                if(adProvider == "AppLovinMAX") {
                    //check if ad unit is already preloaded
                    val adUnit: String = appLoad.v26Config?.adsConfig?.rewardedAds?.maxAdUnit ?:""
                    // When a preload is needed, the result lists only the new unit, not the units
                    // already preloaded. When none is needed, the input list is returned
                    // unchanged.
                    if(adUnit.isNotEmpty() && !currentAdsPreloaded.contains(adUnit)) {
                        //if the ad unit is to be preloaded is not yet preloaded
                        Single.just(RewardedPreCacheResult(
                            true,
                            listOf<String>(adUnit),
                            "")
                        )
                    } else {
                        //if the ad unit already preloaded or not configured, nothing to do
                        Single.just(RewardedPreCacheResult(
                            false,
                            currentAdsPreloaded,
                            "")
                        )
                    }
                }else{
                    //when the provider is not supported
                    Single.just(
                        RewardedPreCacheResult(
                            shouldCache = false,
                            currentAdsPreloaded,
                            "")
                    )
                }
            }
        )
    }


}
