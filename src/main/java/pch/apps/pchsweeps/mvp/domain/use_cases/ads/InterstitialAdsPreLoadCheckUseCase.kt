/*
 * Declares a check that decides, for one ad unit, whether interstitial ads should be precached.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.InterstitialPreCacheResult

interface InterstitialAdsPreLoadCheckUseCase {
    fun check(currentAdUnit: String?): SingleMap<*, InterstitialPreCacheResult>
}
