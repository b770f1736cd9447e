/*
 * Declares the ad-logging operations, one per ad lifecycle step from request and load through
 * start, display, engage, completion and dismissal. Each returns an RxJava CompletableFromAction,
 * so a call only prepares the work: nothing is tracked until the result is subscribed, and each
 * subscription runs it again. Every operation takes AdBaseData, a content path and a CBL. Only the
 * secondary, complete and engage events also carry a tracking token and promo data.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdSecondaryData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

interface AdLogService {

    fun logAdInteraction(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logAdSecondaryEvent(
        adBaseData: AdBaseData,
        adSecondaryData: AdSecondaryData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction

    fun logAdPlacement(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType,
    ): CompletableFromAction

    fun logAdLoad(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType,
    ): CompletableFromAction

    /**
     * The start event logs responseTime unchanged under the ResponseTime key.
     */
    fun logAdStart(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        responseTime: Float,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logAdDisplay(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logAdRequest(
        adBaseData: AdBaseData,
        contentPath: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    fun logAdComplete(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        runTime: Float,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction

    fun logAdEngage(
        adBaseData: AdBaseData,
        contentPath: String,
        actionName: String,
        cbl: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): CompletableFromAction

    /**
     * In the implementation, reason is passed where the other interaction methods pass actionName.
     */
    fun logAdDismissal(
        adBaseData: AdBaseData,
        contentPath: String,
        reason: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): CompletableFromAction

    /**
     * provider is the string buildAdProperties writes under the Provider key, so each constant
     * added here is a value that key can carry.
     */
    enum class AdProvider(val provider: String) {
        APP_NEXUS("Appnexus"),
        APP_LOVIN_MAX("AppLovinMAX")
    }

    /**
     * type is the string buildAdProperties writes under the Type key.
     */
    enum class AdType(val type: String) {
        INTERSTITIAL("Interstitial"),
        REWARDED("Rewarded")
    }
}
