/*
 * Logs one rewarded-modal event per run, picking served, declined or accepted from eventType, as
 * an RxJava Action. Every branch builds the same map of base ad properties plus Content and CBL,
 * so only the event type differs between them.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

// eventType: 0 = modal served, 1 = modal declined, anything else = modal accepted
class RewardedModalAction(
    private val logService: AdLogServiceImpl,
    private val adBaseData: AdBaseData,
    private val contentPath: String,
    private val businessLocationType: CentralBusinessLocationType,
    private val eventType: Int
) : Action {
    override fun run() {
        // Any value other than 0 or 1 falls to the accept branch, so 2 and -1 both log
        // AD_REWARDED_MODAL_ACCEPT.
        when (eventType) {
            0 -> {
                val props = HashMap<String, Any>()
                // Content and CBL are put after the base properties, so they replace any
                // same-named key that buildAdProperties returns.
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_REWARDED_MODAL_SERVE, props)
            }
            1 -> {
                val props = HashMap<String, Any>()
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_REWARDED_MODAL_DECLINE, props)
            }
            else -> {
                val props = HashMap<String, Any>()
                props.putAll(AdLogServiceImpl.buildAdProperties(adBaseData))
                props["Content"] = contentPath
                props["CBL"] = businessLocationType.value
                logService.logEvent(AdLogServiceImpl.EventTypes.AD_REWARDED_MODAL_ACCEPT, props)
            }
        }
    }
}
