/*
 * Contract that, once app load config is available, reports which rewarded ad units still need
 * preloading given those already preloaded.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.RewardedPreCacheResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

interface RewardedAdsPreloadCheckUseCase {
    fun check(source: String?, currentAdsPreloaded: List<String>): SingleFlatMap<AppLoadManager, RewardedPreCacheResult>
}
