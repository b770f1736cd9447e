/*
 * Implements AdLogService by wrapping each request in a dedicated RxJava Action inside a
 * CompletableFromAction, so the work runs only on subscription. Every action gets this service
 * back and, when run, calls its trackValue, logEvent and buildTrackingParams, which come from
 * BaseLogService or LogServiceUtils. buildAdProperties turns AdBaseData into the shared base of
 * each shown action's property map, and EventTypes names the events those actions log. Several
 * methods share one action class and differ only by the integer passed last.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.LogServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdSecondaryData
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * The constructor arguments go straight to BaseLogService; this class declares no state of its
 * own.
 */
class AdLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), AdLogService, LogServiceUtils {

    companion object {

        /**
         * Builds a fresh map that always sets Provider, Type and PlacementID, and adds
         * provider_network_name and Revenue only when they are non-null. For example, an
         * APP_LOVIN_MAX REWARDED ad with a network name and null revenue yields four keys:
         * Provider as AppLovinMAX, Type as Rewarded, PlacementID, and provider_network_name.
         */
        fun buildAdProperties(adData: AdBaseData): HashMap<String, Any> {
            val properties = HashMap<String, Any>()
            properties["Provider"] = adData.adProvider.provider //AppNexus or AppLovin MAX
            properties["Type"] = adData.adType.type //Interstitial or Rewarded
            properties["PlacementID"] = adData.placementId // Ad Placement ID

            adData.adNetwork?.let {
                properties["provider_network_name"] = it //Ad Network
            }

            adData.revenue?.let {
                properties["Revenue"] = it.toDouble()
            }
            return properties
        }
    }

    /**
     * Shares AdTrackingAction with logAdDisplay and logAdDismissal. The last argument, 0, is what
     * sets this call apart from display (1) and dismissal (2).
     */
    override fun logAdInteraction(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            AdTrackingAction(
                this,
                adBaseData,
                contentPath,
                actionName,
                cbl,
                0
            )
        )
    }

    /**
     * Builds AdDisplayedAction, the only action here that receives AdSecondaryData. All arguments
     * are passed through in order.
     */
    override fun logAdSecondaryEvent(
        adBaseData: AdBaseData,
        adSecondaryData: AdSecondaryData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction {
        return CompletableFromAction(
            AdDisplayedAction(
                this,
                adBaseData,
                adSecondaryData,
                contentPath,
                actionName,
                cbl,
                trackingToken,
                promoOptionalData
            )
        )
    }

    /**
     * RewardedModalAction serves load (0), request (1) and placement (2); only that last integer
     * differs between the three.
     */
    override fun logAdPlacement(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            RewardedModalAction(
                this,
                adBaseData,
                contentPath,
                cbl,
                2
            )
        )
    }

    override fun logAdLoad(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            RewardedModalAction(
                this,
                adBaseData,
                contentPath,
                cbl,
                0
            )
        )
    }

    /**
     * Unlike the secondary, complete and engage calls, no tracking token or promo data reaches
     * AdStartAction, so its event carries no tracking parameters.
     */
    override fun logAdStart(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        responseTime: Float,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            AdStartAction(this, adBaseData, contentPath, actionName, responseTime, cbl)
        )
    }

    override fun logAdDisplay(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            AdTrackingAction(
                this,
                adBaseData,
                contentPath,
                actionName,
                cbl,
                1
            )
        )
    }

    override fun logAdRequest(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        return CompletableFromAction(
            RewardedModalAction(
                this,
                adBaseData,
                contentPath,
                cbl,
                1
            )
        )
    }

    override fun logAdComplete(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        runTime: Float,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction {
        // AdCompleteAction takes runTime before contentPath, unlike this method's parameter order.
        // A Float and a String cannot be swapped without a compile error.
        return CompletableFromAction(
            AdCompleteAction(
                this,
                adBaseData,
                runTime,
                contentPath,
                actionName,
                cbl,
                trackingToken,
                promoOptionalData
            )
        )
    }

    override fun logAdEngage(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction {
        return CompletableFromAction(
            AdEngageAction(
                this,
                adBaseData,
                contentPath,
                actionName,
                cbl,
                trackingToken,
                promoOptionalData
            )
        )
    }

    override fun logAdDismissal(
        adBaseData: AdBaseData,
        contentPath: String,
        reason: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction {
        // reason is passed in the actionName position of AdTrackingAction, with 2 selecting the
        // dismissal variant.
        return CompletableFromAction(
            AdTrackingAction(
                this,
                adBaseData,
                contentPath,
                reason,
                cbl,
                2
            )
        )
    }

    /**
     * Each constant exposes its event name through EventTrackable.eventName. AdCompleteAction,
     * AdEngageAction and AdStartAction pass AD_COMPLETE, AD_ENGAGE and AD_START to logEvent.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        AD_COMPLETE("Ad_Complete"),
        AD_ENGAGE("Ad_Engage"),
        AD_FAIL_OVER("Ad_Failover"),
        AD_REWARDED_MODAL_ACCEPT("Ad_Rewarded_Modal_Accept"),
        AD_REWARDED_MODAL_DECLINE("Ad_Rewarded_Modal_Decline"),
        AD_REWARDED_MODAL_NOT_OFFERED("Ad_Rewarded_Modal_NotOffered"),
        AD_REWARDED_MODAL_SERVE("Ad_Rewarded_Modal_Serve"),
        AD_START("Ad_Start"),
        AD_ATTEMPT("Ad_Attempt"),
        AD_DISPLAYED("Ad_Displayed")
    }
}
