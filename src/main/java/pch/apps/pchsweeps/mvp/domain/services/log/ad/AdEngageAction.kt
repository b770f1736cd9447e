/*
 * Records an ad-engaged event when run, in the same shape as AdCompleteAction but with no run
 * time. The "Ads Engaged" value is tracked, then the ad, content, action, CBL and tracking
 * properties are logged as AD_ENGAGE.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

class AdEngageAction constructor(
    private val adService: AdLogServiceImpl,
    private val adData: AdBaseData,
    private val contentPath: String,
    private val actionName: String,
    private val cbl: BaseLogService.CentralBusinessLocationType,
    private val trackingToken: String,
    private val promoData: PromoOptionalData
): Action {

    override fun run() {
        adService.trackValue("Ads Engaged", 1.0)

        val properties = HashMap<String, Any>()
        properties.putAll(AdLogServiceImpl.buildAdProperties(adData))
        properties["Content"] = contentPath
        properties["ActionName"] = actionName
        properties["CBL"] = cbl.value
        properties.putAll(adService.buildTrackingParams(trackingToken, promoData))
        // All four trailing logEvent options are passed positionally as true, so reordering that
        // signature would silently change which option each flag sets.
        adService.logEvent(AdLogServiceImpl.EventTypes.AD_ENGAGE, properties, true, true, true, true)
    }
}
