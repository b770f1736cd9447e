package log.actions

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl

/**
 * Maps type to an event: 0 is a mission tracker tap, 1 is a bonus start, and any other value is
 * a bonus dismiss. Every event sends MissionNumber and CBL.
 */
class MissionLogAction(val logService: HubLogServiceImpl, val missionId: String, val businessLocation: BaseLogService.CentralBusinessLocationType, val type: Int): Action {
    override fun run() {
        when(type) {
            0 -> {
                val params = HashMap<String, Any?>()
                params["MissionNumber"] = missionId
                params["CBL"] = businessLocation.value
                logService.logEventWithDefaults(HubLogServiceImpl.EventTypes.MISSION_TRACKER_TAP, params)
            }
            1 -> {
                val params = HashMap<String, Any?>()
                params["MissionNumber"] = missionId
                params["CBL"] = businessLocation.value
                logService.logEventWithDefaults(HubLogServiceImpl.EventTypes.MISSION_BONUS_START, params)
            }
            else -> {
                val params = HashMap<String, Any?>()
                params["MissionNumber"] = missionId
                params["CBL"] = businessLocation.value
                logService.logEventWithDefaults(HubLogServiceImpl.EventTypes.MISSION_BONUS_DISMISS, params)
            }
        }
    }
}
