/*
 * Declares the session and visit logging contract. It covers several kinds of visit (promo,
 * recognized, sign-in, guest and plain), along with sign-ins, modals, custom events, SDK and promo
 * data, returning and reactivated users, and switching tracking on or off. Every method returns a
 * Completable for callers to compose and subscribe. The visit methods share a bundle of
 * VisitEventProperties, PCHUserSessionProperties, PersonalUserSessionProperties and SdkProperties,
 * and most also take a location type. The nested enums hold the exact strings written into events.
 * The two day enums implement EventTrackable, so their constants serve directly as event names.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

interface SessionLogService {

    /**
     * The location arrives here as callSource, the same CentralBusinessLocationType the other
     * methods take. Promo participation is passed as a String, not a Boolean.
     */
    fun logVisitWithPromo(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        callSource: BaseLogService.CentralBusinessLocationType,
        sdkProperties: SdkProperties,
        includeUserDates: Boolean,
        isPromoParticipated: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    /**
     * Nothing happens until the Completable is subscribed.
     */
    fun setTrackingEnabled(enabled: Boolean): Completable

    /**
     * When emailEventsEnable is set, the install event goes to the email service once per set of
     * credentials; otherwise nothing is sent.
     */
    fun logUserCredentials(
        credentials: UserCredentials,
        emailEventsEnable: Boolean
    ): Completable

    /**
     * This is the only visit method here with no location argument. It shares the includeUserDates
     * flag with the plain, sign-in and promo visit methods.
     */
    fun logVisitRecognized(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        includeUserDates: Boolean
    ): Completable

    fun logEmailVerifyShown(
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable

    /**
     * Both options may be null, and eventName is free text rather than an EventTrackable, so any
     * event name can be logged through this method.
     */
    fun logCustomEvent(
        optionOne: String?,
        optionTwo: String?,
        eventName: String,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable

    fun logSdk(sdkProperties: SdkProperties): Completable

    fun logPromo(promoProperties: PromoProperties?): Completable

    fun logSignInVisit(
        signInMethod: SignInMethod,
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        includeUserDates: Boolean
    ): Completable

    fun logVisit(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        includeUserDates: Boolean
    ): Completable

    fun logBlockPopupShown(): Completable

    fun logSignedInSession(
        sessionType: String,
        eventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        trackLifetimeValue: Boolean
    ): Completable

    /**
     * modalSpecify is optional detail and may be null; modalType and modalSource must come from
     * their enums.
     */
    fun logModal(
        modalType: ModalType,
        modalSpecify: String?,
        modalSource: ModalSource,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable

    fun logSignIn(
        signInSource: String,
        signInMethod: SignInMethod,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable

    /**
     * villa is a plain string, and nothing in this declaration limits its values.
     */
    fun logEvent(
        villa: String,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable

    /**
     * Takes an enum constant rather than a String, so only the listed milestones (three and seven
     * days) can be logged.
     */
    fun logUserReturned(
        eventName: UserReturnedDay,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    /**
     * As with returned users, only the listed reactivation milestones (30 and 60) can be passed.
     */
    fun logUserReactivation(
        eventName: UserReactivationDay,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    /**
     * A guest visit carries no PCH or personal user properties, only visit and SDK data.
     */
    fun logGuestVisit(
        eventName: String,
        visitEventProperties: VisitEventProperties,
        sdkProperties: SdkProperties,
        centralBusinessLocation: BaseLogService.CentralBusinessLocationType
    ): Completable


    /**
     * Each constant's string is its event name, e.g. USER_REACTIVATION_60 is logged as
     * "Reactivation_60".
     */
    enum class UserReactivationDay(override val eventName: String) : EventTrackable  {
        USER_REACTIVATION_30("Reactivation_30"),
        USER_REACTIVATION_60("Reactivation_60")
    }

    enum class UserReturnedDay(override val eventName: String) : EventTrackable {
        USER_RETURNED_THREE("User_Returned_Three"),
        USER_RETURNED_SEVEN("User_Returned_Seven")
    }

    /**
     * AUTO_LOGIN_USER_ATTRIBUTION and AUTO_LOGIN both map to "AutoLogin", so the logged method
     * string alone does not tell them apart.
     */
    enum class SignInMethod(val method: String) {
        AUTO_LOGIN_USER_ATTRIBUTION("AutoLogin"),
        AUTO_LOGIN("AutoLogin"),
        MODAL("Modal")
    }

    /**
     * HAMBURGER is logged as "HB"; the other sources are logged under their own names, with mixed
     * casing.
     */
    enum class ModalSource(val source: String) {
        HAMBURGER("HB"),
        DROPDOWN("DROPDOWN"),
        CARD("Card"),
        TILE("Tile"),
        PROMO("Promo")
    }

    /**
     * These strings are logged exactly as written, including punctuation such as "MiniReg+" and
     * "Sign-in".
     */
    enum class ModalType(val modalType: String) {
        FULL_REG("FullReg"),
        MINIREG_PLUS("MiniReg+"),
        COMPLETE_NAME("CompleteName"),
        SET_PASSWORD("SetPassword"),
        SIGN_IN("Sign-in")
    }

    /**
     * Shares the "FullReg" and "MiniReg+" strings with ModalType and adds "AddPassword".
     */
    enum class RegTypeUpgrade(val regType: String) {
        FULL_REG("FullReg"),
        MINIREG_PLUS("MiniReg+"),
        ADD_PASSWORD("AddPassword")
    }
}
