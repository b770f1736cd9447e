/*
 * An RxJava Action that logs a recognized visit when run. It first fills user properties from SDK,
 * last-visit, PCH and personal data. It can then set the visit map plus registration dates,
 * depending on includeUserDates. After that it adds to the lifetime visit counter, registers SDK
 * and PCH data as super properties, updates user properties with the visit map, and finally logs
 * VISIT_RECOGNIZED. All of this goes through helpers on the SessionLogServiceImpl it is given, and
 * an exception from any step stops the steps after it and propagates out of run.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties

/**
 * Holds the concrete SessionLogServiceImpl, because the helpers it calls are not part of the
 * SessionLogService interface.
 */
internal class VisitRecognizedAction(
    private val sessionLogService: SessionLogServiceImpl,
    private val visitEventProperties: VisitEventProperties,
    private val includeUserDates: Boolean,
    private val centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
    private val sdkProperties: SdkProperties,
    private val pchUserSessionProperties: PCHUserSessionProperties,
    private val personalUserSessionProperties: PersonalUserSessionProperties
) : Action {

    @Throws(Exception::class)
    override fun run() {
        val visitParams = hashMapOf<String, Any?>()
        sessionLogService.putSdkProperties(sdkProperties, visitParams)
        val lastVisit = visitEventProperties.lastVisit

        // "Last Visit" is added only when lastVisit is non-null; otherwise the key is left out
        // entirely.
        lastVisit?.let {
            visitParams["Last Visit"] = lastVisit
        }
        sessionLogService.putPchUserProperties(pchUserSessionProperties, visitParams)
        sessionLogService.putPersonalUserProperties(
            personalUserSessionProperties,
            visitParams
        )
        // updateUserProperties is called twice: here with visitParams and false, and at the end
        // with the visit map and true.
        sessionLogService.updateUserProperties(visitParams, false)

        val visitProperties = sessionLogService.createVisitEventMap(visitEventProperties)

        // Copies the visit map so that adding the date keys does not change visitProperties, which
        // is passed unchanged to updateUserProperties later.
        val userProperties: HashMap<String, Any?> = hashMapOf()
        userProperties.putAll(visitProperties)
        // Null and empty dates are both skipped, e.g. a fullRegDate of "" adds no "UFullReg_Date"
        // key.
        pchUserSessionProperties.miniRegPlusDate.takeIf { !it.isNullOrEmpty() }?.let {
            userProperties["UMiniRegPlus_Date"] = it
        }
        pchUserSessionProperties.fullRegDate.takeIf { !it.isNullOrEmpty() }?.let {
            userProperties["UFullReg_Date"] = it
        }

        // When the flag is false, the whole map is skipped, not just the dates, so
        // setUserProperties is not called at all.
        if (includeUserDates) {
            sessionLogService.setUserProperties(userProperties)
        }

        // A null increment counts as one visit, so the counter goes up by 1.0.
        sessionLogService.trackValue(
            "Lifetime Visit",
            visitEventProperties.lifeTimeVisitsIncrement ?: 1.0
        )
        // Super properties get only SDK and PCH data; personal data and the last visit are not
        // included.
        val superProperties = hashMapOf<String, Any?>()
        sessionLogService.putSdkProperties(sdkProperties, superProperties)
        sessionLogService.putPchUserProperties(pchUserSessionProperties, superProperties)

        sessionLogService.registerSuperProperties(superProperties)

        sessionLogService.updateUserProperties(visitProperties, true)

        val param = sessionLogService.createVisitUnrecognizedMap(visitEventProperties, centralBusinessLocation)

        sessionLogService.logEventWithDefaults(SessionLogServiceImpl.EventTypes.VISIT_RECOGNIZED, param)
    }

}
