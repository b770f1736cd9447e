/*
 * Handles a token reward result after a rewarded ad by first marking the current action as
 * rewarded. It then either blocks further rewarded videos and announces the daily limit on
 * AdHelperEventBus, or records another ad attempt and shows the next rewarded ad with the all-time
 * token count.
 */
package pch.apps.pchsweeps.controllers

import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AdConfiguration
import pch.apps.pchsweeps.mvp.presenter.base.Presenter

import rx.functions.Action1

import timber.log.Timber

class RewardTokensHandler(
    private val adServeController: AdServeController,
    private val adServerType: AdServeController.AdServerType,
    private val currentAction: Action,
    private val presenter: Presenter<*>,
    private val adConfiguration: AdConfiguration,
    private val tokens: String
) : Action1<Any> {
    override fun call(result: Any) {
        val tokenRewardResult = result as TokenRewardResult
        // Both non-null checks run before isRewarded is set, so a null path or failover flag
        // throws with the action left unchanged.
        val currentPath = presenter.getCurrentPath()!!
        val failOverToInterstitialIfNoCache = adConfiguration.failOverToInterstitialIfNoCache!!
        currentAction.isRewarded = true
        // Any status other than EXCEED_DAILY_LIMIT takes the show-ad branch.
        if (tokenRewardResult.status == TokenRewardResult.Status.EXCEED_DAILY_LIMIT) {
            // Stop requesting new videos for today
            Timber.w("Reward daily limit exceeded for rewarded videos, blocking rewarded videos for today")
            this@RewardTokensHandler.adServeController.appPref.setClickCount(Integer.MAX_VALUE)
            val event = AdEvent.Builder().apply {
                // The server name is fixed to AppLovinMAX, and the ad type and unit come from
                // adServerType, unlike RewardFailureHandler, which takes them from its
                // constructor.
                setRequest(false, adServerType.adType, "AppLovinMAX", adServerType.placementId, currentAction.get_name(), currentPath)
                this.tokens = this@RewardTokensHandler.tokens
                failOverToInterstitial = failOverToInterstitialIfNoCache
                setActionType(AdEvent.AdActionType.AD_REWARD_LIMIT_EXCEEDED)
                message = "Rewarded ad tokens limit exceeded!"
            }.build()
            AdHelperEventBus.getInstance().dispatchEvent(event, AdServeController.logTag)
        } else {
            this@RewardTokensHandler.adServeController.trackAdAttempt("AppLovinMAX", adServerType.placementId, currentAction.get_name(), false, currentPath)
            // The result's detail is what the helper receives as the all-time token count.
            val allTimeTokens = tokenRewardResult.detail
            this@RewardTokensHandler.adServeController.mAdAppLovinMAXRewardedVideoHelper.showRewardedAd(allTimeTokens)
        }
    }
}
