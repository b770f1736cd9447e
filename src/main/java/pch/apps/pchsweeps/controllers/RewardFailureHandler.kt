/*
 * Turns a failed rewarded-ad token request into an AD_REWARD_FAILED AdEvent and dispatches it on
 * AdHelperEventBus under AdServeController.logTag. The event carries the ad type, server, unit,
 * action name, current path, tokens and failover flag captured at construction.
 */
package pch.apps.pchsweeps.controllers

import pch.apps.pchsweeps.eventbus.ads.AdEvent
import pch.apps.pchsweeps.eventbus.ads.AdHelperEventBus
import pch.apps.pchsweeps.mvp.model.app_load.AdConfiguration
import pch.apps.pchsweeps.mvp.presenter.base.Presenter

import rx.functions.Action1

class RewardFailureHandler(
    private val adType: AdServeController.AdType,
    private val adServerType: AdServeController.AdServerType,
    private val adUnit: String,
    private val actionName: String,
    private val presenter: Presenter<*>,
    private val tokens: String,
    private val adConfiguration: AdConfiguration,
    val variant: Int
) : Action1<Any> {
    override fun call(error: Any) {
        // The cast only checks that the error is a Throwable; any other value throws before an
        // event is built.
        error as Throwable
        // presenter.getCurrentPath() and failOverToInterstitialIfNoCache must be non-null or the
        // builder chain throws.
        val event = AdEvent.Builder().apply {
            setRequest(false, this@RewardFailureHandler.adType, adServerType.server, this@RewardFailureHandler.adUnit, actionName, presenter.getCurrentPath()!!)
            // Tokens come from the constructor, not from the error.
            this.tokens = this@RewardFailureHandler.tokens
            failOverToInterstitial = adConfiguration.failOverToInterstitialIfNoCache!!
            setActionType(AdEvent.AdActionType.AD_REWARD_FAILED)
            message = "Rewarded ad tokens failed"
        }.build()
        AdHelperEventBus.getInstance().dispatchEvent(event, AdServeController.logTag)
    }
}
