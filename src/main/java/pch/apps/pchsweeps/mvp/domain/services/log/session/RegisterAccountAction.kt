/*
 * Logs an account registration as one RxJava Action. run fills several property maps from the
 * constructor values and pushes them through the shared SessionLogServiceImpl in a fixed order:
 * user properties, optional registration dates, a lifetime visit count, super properties and visit
 * properties. Last comes the REGISTER_ACCOUNT event with CBL and tracking parameters. Each map is
 * a new HashMap built inside run, so the action keeps no state between runs.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

class RegisterAccountAction(
    val service: SessionLogServiceImpl,
    val visitEventProperties: VisitEventProperties,
    val includeRegDates: Boolean,
    val sdkProperties: SdkProperties,
    val pchUserSessionProperties: PCHUserSessionProperties,
    val personalUserSessionProperties: PersonalUserSessionProperties,
    val centralBusinessLocationType: BaseLogService.CentralBusinessLocationType,
    val trackingToken: String,
    val promoOptionalData: PromoOptionalData
) : Action {

    override fun run() {
        val userProperties: HashMap<String, Any?> = HashMap()
        service.putSdkProperties(
            sdkProperties,
            userProperties
        )

        // A null last visit leaves the key out instead of storing null.
        visitEventProperties.lastVisit?.apply { userProperties["Last Visit"] = this }

        service.putPchUserProperties(
            pchUserSessionProperties,
            userProperties
        )
        service.putPersonalUserProperties(
            personalUserSessionProperties,
            userProperties
        )
        service.updateUserProperties(
            userProperties,
            false
        )

        val visitProperties = service.createVisitEventMap(
            visitEventProperties
        ).toMutableMap()

        // A separate copy of the visit map, so the date added below reaches setUserProperties but
        // not the later updateUserProperties call that gets visitProperties.
        val registerUserProperties: HashMap<String, Any?> = HashMap()
        registerUserProperties.putAll(visitProperties)
        pchUserSessionProperties.miniRegPlusDate?.apply { registerUserProperties["UMiniRegPlus_Date"] = this }

        // Only the date step depends on includeRegDates; the tracking, super property and event
        // steps below run either way.
        if (includeRegDates)
            service.setUserProperties(registerUserProperties)

        // A null increment counts as one visit: null tracks 1.0, while 2.0 tracks 2.0.
        service.trackValue(
            "Lifetime Visit", visitEventProperties.lifeTimeVisitsIncrement ?: 1.0
        )

        val superProperties: HashMap<String, Any?> = HashMap()
        service.putPchUserProperties(
            pchUserSessionProperties,
            superProperties
        )
        service.putSdkProperties(
            sdkProperties,
            superProperties
        )
        service.registerSuperProperties(
            superProperties
        )

        val data: MutableMap<String, String> = HashMap()
        data["CBL"] = centralBusinessLocationType.value
        // Tracking parameters are added after CBL, so a CBL key among them would replace it.
        data.putAll(service.buildTrackingParams(trackingToken, promoOptionalData))
        service.updateUserProperties(
            visitProperties,
            true
        )
        service.logEvent(
            SessionLogServiceImpl.EventTypes.REGISTER_ACCOUNT,
            data,
            true,
            true,
            true,
            true
        )
    }
}
