package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMap

interface RetryAdCacheUseCase {
    enum class AdType {
        INTERSTITIAL_APPLOVIN_MAX,
        REWARDED_APPLOVIN_MAX
    }

    /**
     * adUnitId may be null; the single emits Unit once the retry chain finishes.
     */
    fun retryAdCache(
        contentPath: String,
        adType: AdType,
        adUnitId: String?
    ): SingleFlatMap<*, Unit>
}
