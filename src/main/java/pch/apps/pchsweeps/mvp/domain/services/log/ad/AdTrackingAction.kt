/*
 * Logs one of three ad events, chosen by eventType, when run is invoked as an RxJava Action. Every
 * branch starts from the same base ad properties plus Content and CBL. The branches differ only in
 * the event type, the key that carries actionName, and the extra counter in the attempt case.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

// eventType: 0 = fail over, 1 = attempt, anything else = rewarded modal not offered (actionName carries the reason)
class AdTrackingAction(
    private val logService: AdLogServiceImpl,
    private val adBaseData: AdBaseData,
    private val contentPath: String,
    private val actionName: String,
    private val businessLocationType: CentralBusinessLocationType,
    private val eventType: Int
) : Action {
    override fun run() {
        when (eventType) {
            0 -> {
                val props = HashMap<String, Any>()
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                props["ActionName"] = actionName
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_FAIL_OVER, props)
            }
            1 -> {
                // Only the attempt branch bumps this counter, by 1.0 per run, and it does so
                // before the event is logged.
                logService.trackValue("Ads Attempted", 1.0)
                val props = HashMap<String, Any>()
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                props["ActionName"] = actionName
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_ATTEMPT, props)
            }
            else -> {
                val props = HashMap<String, Any>()
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                // Here actionName is stored under Reason instead of ActionName, so eventType 5
                // logs the not-offered event with Reason set to actionName.
                props["Reason"] = actionName
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_REWARDED_MODAL_NOT_OFFERED, props)
            }
        }
    }
}
