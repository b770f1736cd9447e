/*
 * Records an ad-completed event when run. It bumps the "Ads Completed" value on the service, then
 * builds one property map from the ad data, run time, content path, action name, CBL and tracking
 * parameters, and logs it as AD_COMPLETE.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

class AdCompleteAction constructor(
    private val adService: AdLogServiceImpl,
    private val adData: AdBaseData,
    private val runTime: Float,
    private val contentPath: String,
    private val actionName: String,
    private val cbl: BaseLogService.CentralBusinessLocationType,
    private val trackingToken: String,
    private val promoData: PromoOptionalData
): Action {

    override fun run() {
        adService.trackValue("Ads Completed", 1.0)

        // Entries are layered in order, so a later put or putAll replaces an earlier key of the
        // same name. The tracking parameters go in last and win any clash.
        val properties = HashMap<String, Any?>()
        properties.putAll(AdLogServiceImpl.buildAdProperties(adData))
        properties["RunTime"] = runTime
        properties["Content"] = contentPath
        properties["ActionName"] = actionName
        properties["CBL"] = cbl.value
        properties.putAll(adService.buildTrackingParams(trackingToken, promoData))
        // Only the Compass event is requested explicitly; the other logEvent options keep their
        // defaults.
        adService.logEvent(AdLogServiceImpl.EventTypes.AD_COMPLETE, properties, shouldLogCompassEvent = true)
    }
}
