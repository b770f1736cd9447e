/*
 * Declares what an interstitial helper provides: cleanup, setting dimensions, caching from a
 * pre-cache result, and showing an ad for a pid, content path and ad type.
 */
package pch.apps.pchsweeps.utils.ad

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.InterstitialPreCacheResult

interface AdAppLovinMAXInterstitialHelper {
    fun clean()
    fun setDimensions(width: Int, height: Int)
    fun cacheInterstitial(interstitialPreCacheResult: InterstitialPreCacheResult)
    fun showInterstitial2(pid: String, contentPathName: String, adType: AdServeController.AdType)
}
