package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdRetryData

interface RetryAdCacheUseCase {
    enum class AdType {
        INTERSTITIAL_APPLOVIN_MAX,
        REWARDED_APPLOVIN_MAX
    }

    /**
     * slotName may be null; the single emits the retry decision for the placement.
     */
    fun retryAdCache(
        placementId: String,
        adType: AdType,
        slotName: String?
    ): SingleFlatMap<*, AdRetryData>
}
