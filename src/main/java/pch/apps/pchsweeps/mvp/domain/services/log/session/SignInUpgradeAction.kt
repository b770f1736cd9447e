/*
 * Logs either a sign-in or an account upgrade as an RxJava Action, picked by which constructor
 * built it. Both constructors store the same session inputs plus an untyped payload and a mode
 * code; run switches on mode and casts the payload back to the type that constructor took. Each
 * branch pushes user properties, optional date properties, a lifetime visit count, super
 * properties and visit properties, then sends one event through logEventWithDefaults. The branches
 * differ in the dates they add, the order SDK properties are put and the event data.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties

class SignInUpgradeAction : Action {

    val service: SessionLogServiceImpl
    val visitEventProperties: VisitEventProperties
    val includeRegDates: Boolean
    val pchUserSessionProperties: PCHUserSessionProperties
    val personalUserSessionProperties: PersonalUserSessionProperties
    val sdkProperties: SdkProperties
    val centralBusinessLocationType: BaseLogService.CentralBusinessLocationType
    /**
     * Holds a SignInMethod in sign-in mode and a registration type string in upgrade mode; run
     * relies on mode to cast it correctly.
     */
    val payload: Any
    val mode: Int

    /**
     * Sign-in constructor: sdkProperties comes before the session properties and the SignInMethod
     * comes last.
     */
    constructor(
        service: SessionLogServiceImpl,
        visitEventProperties: VisitEventProperties,
        includeRegDates: Boolean,
        sdkProperties: SdkProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        method: SessionLogService.SignInMethod,
        centralBusinessLocationType: BaseLogService.CentralBusinessLocationType
    ) {
        this.service = service
        this.visitEventProperties = visitEventProperties
        this.includeRegDates = includeRegDates
        this.sdkProperties = sdkProperties
        this.pchUserSessionProperties = pchUserSessionProperties
        this.personalUserSessionProperties = personalUserSessionProperties
        this.payload = method
        this.centralBusinessLocationType = centralBusinessLocationType
        mode = MODE_SIGN_IN
    }

    /**
     * Upgrade constructor: sdkProperties comes after the session properties here, and the String
     * payload selects this overload.
     */
    constructor(
        service: SessionLogServiceImpl,
        visitEventProperties: VisitEventProperties,
        includeRegDates: Boolean,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        centralBusinessLocationType: BaseLogService.CentralBusinessLocationType,
        payload: String
    ) {
        this.service = service
        this.visitEventProperties = visitEventProperties
        this.includeRegDates = includeRegDates
        this.pchUserSessionProperties = pchUserSessionProperties
        this.personalUserSessionProperties = personalUserSessionProperties
        this.sdkProperties = sdkProperties
        this.payload = payload
        this.centralBusinessLocationType = centralBusinessLocationType
        mode = MODE_UPGRADE
    }

    override fun run() {

        when (mode) {
            MODE_SIGN_IN -> {
                // This cast holds because only the constructor taking a SignInMethod sets
                // MODE_SIGN_IN.
                val signInMethod = payload as SessionLogService.SignInMethod
                val userProperties: HashMap<String, Any?> = HashMap()

                service.putSdkProperties(
                    sdkProperties,
                    userProperties
                )
                // Left out when null, like the other optional values.
                visitEventProperties.lastVisit?.apply { userProperties["Last Visit"] = this }
                service.putPchUserProperties(
                    pchUserSessionProperties,
                    userProperties
                )
                service.putPersonalUserProperties(
                    personalUserSessionProperties,
                    userProperties
                )
                // Pushed with the flag false; the visit map is pushed later with true.
                service.updateUserProperties(
                    userProperties,
                    false
                )

                val visitProperties = service.createVisitEventMap(
                    visitEventProperties
                ).toMutableMap()

                // In this branch the map is an unchanged copy of visitProperties, so sign-in sets
                // no registration date.
                val signInUserProperties: HashMap<String, Any?> = HashMap()

                signInUserProperties.putAll(visitProperties)

                // When includeRegDates is false nothing is set here.
                if (includeRegDates)
                    service.setUserProperties(signInUserProperties)

                // A null increment is tracked as 1.0.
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
                // The event carries the sign-in method and CBL; unlike the upgrade branch it has
                // no registration type.
                data["Method"] = signInMethod.method
                data["CBL"] = centralBusinessLocationType.value
                service.updateUserProperties(
                    visitProperties,
                    true
                )
                service.logEventWithDefaults(
                    SessionLogServiceImpl.EventTypes.SIGNIN,
                    data
                )
            }

            MODE_UPGRADE -> {
                val regType = payload as String
                val userProperties: HashMap<String, Any?> = HashMap()
                // Here SDK properties are put last rather than first; in a HashMap a key written
                // twice keeps the later value.
                visitEventProperties.lastVisit?.apply { userProperties["Last Visit"] = this }
                service.putPchUserProperties(
                    pchUserSessionProperties,
                    userProperties
                )
                service.putPersonalUserProperties(
                    personalUserSessionProperties,
                    userProperties
                )
                service.putSdkProperties(
                    sdkProperties,
                    userProperties
                )

                service.updateUserProperties(
                    userProperties,
                    false
                )

                val visitProperties = service.createVisitEventMap(
                    visitEventProperties
                ).toMutableMap()

                val signInUserProperties: HashMap<String, Any?> = HashMap()

                signInUserProperties.putAll(visitProperties)
                // Both dates are optional: a user with only miniRegPlusDate gets UMiniRegPlus_Date
                // and no UFullReg_Date.
                pchUserSessionProperties.miniRegPlusDate?.apply { signInUserProperties["UMiniRegPlus_Date"] = this }
                pchUserSessionProperties.fullRegDate?.apply { signInUserProperties["UFullReg_Date"] = this }

                if (includeRegDates)
                    service.setUserProperties(signInUserProperties)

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
                // The payload string is sent unchanged as RegType.
                data["RegType"] = regType
                service.updateUserProperties(
                    visitProperties,
                    true
                )
                // Unlike RegisterAccountAction, both branches use logEventWithDefaults and pass no
                // explicit flags.
                service.logEventWithDefaults(
                    SessionLogServiceImpl.EventTypes.UPGRADE_ACCOUNT,
                    data
                )
            }
        }

    }

    /**
     * Mode codes set only by the two constructors, so run never meets any other value.
     */
    companion object {
        private const val MODE_SIGN_IN = 0
        private const val MODE_UPGRADE = 1
    }
}
