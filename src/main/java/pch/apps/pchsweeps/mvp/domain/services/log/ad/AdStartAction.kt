/*
 * Records an ad-started event when run. It tracks the "Ads Started" value, then logs AD_START with
 * the base ad properties plus content path, action name, response time and CBL.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

class AdStartAction constructor(
    private val adService: AdLogServiceImpl,
    private val adData: AdBaseData,
    private val contentPath: String,
    private val actionName: String,
    private val responseTime: Float,
    private val cbl: BaseLogService.CentralBusinessLocationType
): Action {

    override fun run() {
        adService.trackValue("Ads Started", 1.0)

        val properties = HashMap<String, Any>()
        properties.putAll(AdLogServiceImpl.buildAdProperties(adData))
        properties["Content"] = contentPath
        properties["ActionName"] = actionName
        properties["ResponseTime"] = responseTime
        properties["CBL"] = cbl.value
        // Only the event and properties are passed, so every other logEvent option keeps its
        // default. This differs from AdCompleteAction, which requests the Compass event.
        adService.logEvent(AdLogServiceImpl.EventTypes.AD_START, properties)
    }
}
