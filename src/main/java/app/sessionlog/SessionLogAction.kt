/*
 * Collects session data into property maps and sends them through the session log service when run
 * as an RxJava Action. Each run first updates user properties from the SDK, PCH user and personal
 * data plus the last visit, then builds the visit event map. A copy of that visit map is set as
 * user properties on a new visit only. Every run then also passes the visit map to
 * updateUserProperties with the flag true, and registers PCH user and SDK data as super
 * properties.
 */
package app.sessionlog

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties

class SessionLogAction(
    val sessionLogService: SessionLogServiceImpl,
    val visitEventProperties: VisitEventProperties,
    val newVisit: Boolean,
    val sdkProperties: SdkProperties,
    val pchUserSessionProperties: PCHUserSessionProperties,
    val personalUserSessionProperties: PersonalUserSessionProperties
) : Action {
    override fun run() {
        with(sessionLogService) {
            val currentPropsMap = HashMap<String, Any?>().apply {
                putSdkProperties(sdkProperties, this)
                // The "Last Visit" key is added only when lastVisit is not null.
                visitEventProperties.lastVisit?.let {
                    put("Last Visit", it)
                }
                putPchUserProperties(pchUserSessionProperties, this)
                putPersonalUserProperties(personalUserSessionProperties, this)
            }
            updateUserProperties(currentPropsMap, false)

            //update visit specific props
            val visitPropsMap = createVisitEventMap(visitEventProperties)

            //copy of the visit props
            val userPropsMap = HashMap<String, Any?>().apply {
                // setUserProperties gets its own map object, separate from the one later passed to
                // updateUserProperties.
                putAll(visitPropsMap)
            }
            if (newVisit) {
                setUserProperties(userPropsMap)
            }

            //put all super props
            val superPropsMap = HashMap<String, Any?>().apply {
                // Super properties hold only PCH user and SDK data, not the personal or visit
                // data.
                putPchUserProperties(pchUserSessionProperties, this)
                putSdkProperties(sdkProperties, this)
            }

            updateUserProperties(visitPropsMap, true)
            registerSuperProperties(superPropsMap)
        }
    }
}
