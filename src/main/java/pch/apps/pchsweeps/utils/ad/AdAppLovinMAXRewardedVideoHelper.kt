package pch.apps.pchsweeps.utils.ad

import pch.apps.pchsweeps.controllers.AdServeController

/**
 * Rewarded video ads served through AppLovin MAX.
 */
interface AdAppLovinMAXRewardedVideoHelper {

    fun clean()
    fun setSoundEnabled(enabled: Boolean)
    fun setDimensions(width: Int, height: Int)

    /**
     * The callback receives an action string and the entityId passed in here.
     */
    fun requestRewardedAd(
        pid: String,
        adType: AdServeController.AdType,
        betweenGames: Boolean,
        entityId: Int,
        email: String,
        uniqueId: String,
        pid2: String,
        callback: (action: String, entityId: Int) -> Unit
    )
    fun loadRewardedAd(pid: String, unitId: String, adType: AdServeController.AdType, betweenGames: Boolean)
    fun showRewardedAd(pid: String)

    fun setUnitId(unitId: String?)

    /**
     * Shows the progress dialog while a rewarded ad loads, and takes it down once it is not.
     */
    fun setLoadingState(loading: Boolean)
}
