/*
 * Builds and logs a displayed-ad event as an RxJava Action, so nothing is sent until a caller
 * invokes run. The constructor captures every value up front. run merges into one map the base ad
 * properties, the six secondary fields, the content, action and CBL values, and finally the
 * tracking parameters from the log service, then hands that map to logEvent.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdSecondaryData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

class AdDisplayedAction(
    private val logService: AdLogServiceImpl,
    private val adBaseData: AdBaseData,
    private val adSecondaryData: AdSecondaryData,
    private val contentPath: String,
    private val actionName: String,
    private val businessLocationType: CentralBusinessLocationType,
    private val trackingToken: String,
    private val promoOptionalData: PromoOptionalData
) : Action {
    override fun run() {
        val props = HashMap<String, Any>()
        props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
        // The secondary fields are copied as they are, since all six are non-null strings in
        // AdSecondaryData.
        props.putAll(HashMap<String, Any>().apply {
            this["AdFormat"] = adSecondaryData.adFormat
            this["NetworkPlacement"] = adSecondaryData.networkPlacement
            this["Placement"] = adSecondaryData.placement
            this["CreativeIdentifier"] = adSecondaryData.creativeIdentifier
            this["RevenuePrecision"] = adSecondaryData.revenuePrecision
            this["DspName"] = adSecondaryData.dspName
        })
        props["Content"] = contentPath
        props["ActionName"] = actionName
        props["CBL"] = businessLocationType.value
        // These are added last, so any tracking key that matches an earlier key replaces that
        // entry.
        props.putAll(logService.buildTrackingParams(trackingToken, promoOptionalData))
        // The only call here that passes extra flags to logEvent; the other actions use its
        // defaults.
        logService.logEvent(AdLogServiceImpl.EventTypes.AD_DISPLAYED, props, false, false, true, true)
    }
}
