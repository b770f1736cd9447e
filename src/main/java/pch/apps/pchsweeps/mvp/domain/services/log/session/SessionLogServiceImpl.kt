/*
 * Builds analytics property maps for session events (visits, sign-in, registration failures,
 * modals, installs, reactivation) and hands them to the logging methods inherited from
 * BaseLogService. Most methods wrap their work in Completable.fromAction, so nothing is built or
 * logged until the result is subscribed to, and an exception inside surfaces as onError. The
 * visit-style methods share one sequence: fill a fresh super-property map from SDK, user and
 * personal properties, optionally add attribution fields, register it, then build a per-event map
 * and log one event. Email install events take a separate path through EmailEventsDAO, guarded by
 * a stored per-credentials flag.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.LogServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.persistence.email.EmailEventsDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import timber.log.Timber

/**
 * analyticsManagerEngine is kept as a field because this class also calls it directly for opt-out
 * and for an id lookup; myTrueTime and promoDAO are only passed on to the base class.
 */
class SessionLogServiceImpl(
    private val analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    private val emailEventsDAO: EmailEventsDAO,
    promoDAO: PromoDAO
) :
    BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), SessionLogService, LogServiceUtils {

    /**
     * eventName is the string actually sent, so renaming a constant leaves logged data unchanged
     * while editing the string changes it. INSTALL_FOR_EMAIL is sent through the email DAO, not
     * the analytics logger.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {
        VISIT_RECOGNIZED("Visit_Recognized"),
        VISIT_UNRECOGNIZED("Visit_Unrecognized"),
        REGISTRATION_SIGNIN_MODAL("View_RegistrationSignIn_Modal"),
        SIGNIN("SignIn"),
        REGISTER_ACCOUNT("Register_Account"),
        UPGRADE_ACCOUNT("Upgrade_Account"),
        REGISTRATION_FAIL("Registration_Fail"),
        SIGNIN_FAIL("Signin_Fail"),
        EMAIL_VERIFY_SHOWN("EmailVerify_Shown"),
        INSTALL("Install"),
        INSTALL_FOR_EMAIL("app_install"), // Email event
        ADOBE_BLOCK_POPUP_SHOWN("Adobe_Block_Popup_Shown");
    }

    /**
     * Logs VISIT_RECOGNIZED even though its event map comes from createVisitUnrecognizedMap. Each
     * call builds new maps, so nothing is shared between calls.
     */
    override fun logVisit(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        cbl: CentralBusinessLocationType,
        includeUserDatesAndFrequencies: Boolean
    ): Completable = Completable.fromAction {
        // The three put helpers and createVisitEventMap use disjoint keys, so the order of these
        // calls does not decide which value wins.
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        putPchUserProperties(pchUserSessionProperties, superProperties)
        putPersonalUserProperties(personalUserSessionProperties, superProperties)
        // When the flag is false, OriginalSource, OriginalSourceCampaign and First Visit are left
        // out of this registration entirely.
        if (includeUserDatesAndFrequencies) {
            superProperties.putAll(createVisitEventMap(visitEventProperties))
        }
        // Super properties are registered before the event is logged, within the same action.
        registerSuperProperties(superProperties)
        // Example: isFirstOpen null, isRestore null and a CBL value X give {"isFirstOpen?": false,
        // "CBL": X}.
        val eventProperties = createVisitUnrecognizedMap(visitEventProperties, cbl)
        logEventWithDefaults(EventTypes.VISIT_RECOGNIZED, eventProperties)
    }

    /**
     * Takes cbl before sdkProperties, the reverse of logVisit, so positional callers must not
     * assume the same parameter order.
     */
    override fun logVisitWithPromo(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        cbl: CentralBusinessLocationType,
        sdkProperties: SdkProperties,
        includeUserDatesAndFrequencies: Boolean,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable = Completable.fromAction {
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        putPchUserProperties(pchUserSessionProperties, superProperties)
        putPersonalUserProperties(personalUserSessionProperties, superProperties)
        if (includeUserDatesAndFrequencies) {
            superProperties.putAll(createVisitEventMap(visitEventProperties))
        }
        registerSuperProperties(superProperties)
        // The map plus operator returns a new map, and entries from buildTrackingParams replace
        // any key of the same name already in eventProperties.
        val eventProperties = createVisitUnrecognizedMap(visitEventProperties, cbl)
        // This has the same flow as logVisit, with the tracking token and promo data added to the
        // event's properties. The two false flags are positional arguments to the base logger.
        logEvent(
            EventTypes.VISIT_RECOGNIZED,
            eventProperties + buildTrackingParams(trackingToken, promoOptionalData),
            false,
            false
        )
    }

    /**
     * Only registers promo super properties, passing a possibly null value through unchanged. No
     * event is logged.
     */
    override fun logPromo(promoProperties: PromoProperties?): Completable =
        Completable.fromAction {
            registerPromoSuperProperties(promoProperties)
        }

    override fun logBlockPopupShown(): Completable = Completable.fromAction {
        // ADOBE_BLOCK_POPUP_SHOWN is logged with no extra properties.
        logEventWithDefaults(EventTypes.ADOBE_BLOCK_POPUP_SHOWN, HashMap<String, Any?>())
    }

    /**
     * Same registration as logVisit, but no event is logged at all.
     */
    override fun logVisitRecognized(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        includeUserDatesAndFrequencies: Boolean
    ): Completable = Completable.fromAction {
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        putPchUserProperties(pchUserSessionProperties, superProperties)
        putPersonalUserProperties(personalUserSessionProperties, superProperties)
        if (includeUserDatesAndFrequencies) {
            superProperties.putAll(createVisitEventMap(visitEventProperties))
        }
        registerSuperProperties(superProperties)
    }

    /**
     * Registers no user or personal properties. regLevel is written under both URegLevel and
     * UCurrentPCHLevel, the same keys putPchUserProperties fills for known users, and
     * VISIT_UNRECOGNIZED is then logged.
     */
    override fun logGuestVisit(
        regLevel: String,
        visitEventProperties: VisitEventProperties,
        sdkProperties: SdkProperties,
        cbl: CentralBusinessLocationType
    ): Completable = Completable.fromAction {
        val visitEventMap = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, visitEventMap)
        visitEventMap.put("URegLevel", regLevel)
        visitEventMap.put("UCurrentPCHLevel", regLevel)
        registerSuperProperties(visitEventMap)
        val createVisitEventMap = createVisitUnrecognizedMap(visitEventProperties, cbl)
        logEventWithDefaults(EventTypes.VISIT_UNRECOGNIZED, createVisitEventMap)
    }

    /**
     * A null pathName leaves the PathName key absent instead of storing null. The other three keys
     * are always present.
     */
    override fun logModal(
        modalType: SessionLogService.ModalType,
        pathName: String?,
        source: SessionLogService.ModalSource,
        cbl: CentralBusinessLocationType
    ): Completable = Completable.fromAction {
        val props = HashMap<String, Any?>()
        props["ScreenType"] = modalType.modalType
        pathName?.let {
            props["PathName"] = it
        }
        props["Source"] = source.source
        props["CBL"] = cbl.value
        logEventWithDefaults(EventTypes.REGISTRATION_SIGNIN_MODAL, props)
    }

    /**
     * Follows the logVisit sequence, but adds the sign-in method to the event and logs SIGNIN.
     */
    override fun logSignInVisit(
        method: SessionLogService.SignInMethod,
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        cbl: CentralBusinessLocationType,
        includeUserDatesAndFrequencies: Boolean
    ): Completable = Completable.fromAction {
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        putPchUserProperties(pchUserSessionProperties, superProperties)
        putPersonalUserProperties(personalUserSessionProperties, superProperties)
        if (includeUserDatesAndFrequencies) {
            superProperties.putAll(createVisitEventMap(visitEventProperties))
        }
        registerSuperProperties(superProperties)
        val eventProperties = createVisitUnrecognizedMap(visitEventProperties, cbl)
        // This works because createVisitUnrecognizedMap returns a new mutable HashMap on each
        // call.
        eventProperties["Method"] = method.method
        logEventWithDefaults(EventTypes.SIGNIN, eventProperties)
    }

    /**
     * Same registration sequence as logVisit. The event carries UpgradeType and is logged as
     * UPGRADE_ACCOUNT.
     */
    override fun logSignedInSession(
        upgradeType: String,
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        cbl: CentralBusinessLocationType,
        includeUserDatesAndFrequencies: Boolean
    ): Completable = Completable.fromAction {
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        putPchUserProperties(pchUserSessionProperties, superProperties)
        putPersonalUserProperties(personalUserSessionProperties, superProperties)
        if (includeUserDatesAndFrequencies) {
            superProperties.putAll(createVisitEventMap(visitEventProperties))
        }
        registerSuperProperties(superProperties)
        val eventProperties = createVisitUnrecognizedMap(visitEventProperties, cbl)
        eventProperties["UpgradeType"] = upgradeType
        logEventWithDefaults(EventTypes.UPGRADE_ACCOUNT, eventProperties)
    }

    /**
     * Registers no super properties. The event holds only CBL plus the tracking parameters.
     */
    override fun logUserReactivation(
        userReactivationDay: SessionLogService.UserReactivationDay,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable = Completable.fromAction {
        val eventProperties = HashMap<String, Any?>()
        eventProperties["CBL"] = cbl.value
        // The day enum is passed straight in as the event. This means
        // SessionLogService.UserReactivationDay must itself be accepted as a trackable event by
        // logEvent.
        logEvent(
            userReactivationDay,
            eventProperties + buildTrackingParams(trackingToken, promoOptionalData),
            false,
            false
        )
    }

    /**
     * Same shape as logUserReactivation, with the UserReturnedDay value used directly as the
     * event.
     */
    override fun logUserReturned(
        userReturnedDay: SessionLogService.UserReturnedDay,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable = Completable.fromAction {

        val eventProperties = HashMap<String, Any?>()
        eventProperties["CBL"] = cbl.value
        logEvent(
            userReturnedDay,
            eventProperties + buildTrackingParams(trackingToken, promoOptionalData),
            false,
            false
        )
    }

    /**
     * Each key is added only when its source value is non-null, so all-null input gives an empty
     * map and the later putAll adds nothing. Example: media source "m" with a null campaign and a
     * null firstVisit gives {"OriginalSource": "m"}. The key "First Visit" contains a space.
     */
    internal fun createVisitEventMap(
        visitEventProperties: VisitEventProperties
    ): HashMap<String, Any?> {

        val visitEventMap = HashMap<String, Any?>()

        (visitEventProperties.userAttributionMediaSource)?.let {
            visitEventMap["OriginalSource"] = it
        }

        (visitEventProperties.userAttributionCampaign)?.let {
            visitEventMap["OriginalSourceCampaign"] = it
        }

        visitEventProperties.firstVisit?.let {
            visitEventMap["First Visit"] = it
        }

        return visitEventMap
    }

    override fun logEmailVerifyShown(cbl: CentralBusinessLocationType): Completable =
        Completable.fromAction {
            val props = HashMap<String, Any?>()
            props["CBL"] = cbl.value
            // EMAIL_VERIFY_SHOWN is recorded with only the CBL value.
            logEventWithDefaults(EventTypes.EMAIL_VERIFY_SHOWN, props)
        }

    /**
     * Logs SIGNIN_FAIL, not SIGNIN. The error string is stored exactly as given, including when it
     * is empty.
     */
    override fun logSignIn(
        error: String,
        method: SessionLogService.SignInMethod,
        cbl: CentralBusinessLocationType
    ): Completable = Completable.fromAction {
        val props = HashMap<String, Any?>()
        props["Method"] = method.method
        props["CBL"] = cbl.value
        props["Error"] = error
        logEventWithDefaults(EventTypes.SIGNIN_FAIL, props)
    }

    /**
     * Registers only the SDK version keys and logs no event.
     */
    override fun logSdk(sdkProperties: SdkProperties): Completable = Completable.fromAction {
        val superProperties = HashMap<String, Any?>()
        putSdkProperties(sdkProperties, superProperties)
        registerSuperProperties(superProperties)
    }

    /**
     * Logs INSTALL. installDate is stored as the given string with no parsing or formatting.
     */
    override fun logCustomEvent(
        originalSource: String?,
        originalSourceCampaign: String?,
        installDate: String,
        cbl: CentralBusinessLocationType
    ): Completable = Completable.fromAction {
        val props = HashMap<String, Any?>()
        originalSource?.let { props["OriginalSource"] = it }
        originalSourceCampaign?.let { props["OriginalSourceCampaign"] = it }
        props["Date"] = installDate
        props["CBL"] = cbl.value
        logEventWithDefaults(EventTypes.INSTALL, props)
    }

    /**
     * This two-argument overload logs REGISTRATION_FAIL. The four-argument logEvent used elsewhere
     * in this class is a different method.
     */
    override fun logEvent(error: String, cbl: CentralBusinessLocationType): Completable =
        Completable.fromAction {
            val props = HashMap<String, Any?>()
            props["CBL"] = cbl.value
            props["Error"] = error
            logEventWithDefaults(EventTypes.REGISTRATION_FAIL, props)
        }

    /**
     * Returns the engine's Completable directly instead of deferring through fromAction, and
     * passes isTracking through unchanged.
     */
    override fun setTrackingEnabled(isTracking: Boolean): Completable =
        analyticsManagerEngine.optOutTracking(isTracking)

    /**
     * Does nothing unless emailEventsEnable is true. When it is, the install event is sent to the email
     * service at most once per set of user credentials: the stored flag is read first, and only a
     * false flag leads to a send.
     */
    override fun logUserCredentials(userCredentials: UserCredentials, emailEventsEnable: Boolean): Completable {
        return if(emailEventsEnable) {
            // The stored flag is read first, and the rest of the chain only runs once that read
            // emits.
            emailEventsDAO.getInstallEventFlag(userCredentials).flatMapCompletable { flag ->
                Timber.d("Email event getInstallEventFlag: $flag")
                if (!flag) {
                    val eventPost = emailEventsDAO.sendEvent(EventTypes.INSTALL_FOR_EMAIL.eventName)
                    val eventStore = emailEventsDAO.setInstallEventFlag(userCredentials)
                    // merge subscribes to the send and the flag write together rather than in
                    // sequence, so the flag write does not wait for the send to finish. An error
                    // from either one ends the merged Completable with that error.
                    Completable.merge(listOf(eventPost, eventStore))
                } else {
                    // When the flag is already set, this completes at once without sending
                    // anything.
                    Completable.fromAction {  }
                }
            }
        }
        else {
            // When email events are disabled, this completes at once and the DAO is never touched.
            Completable.fromAction {

            }
        }


    }


    /**
     * A null isFirstOpen is recorded as false, while a null isRestore leaves isAppRestored out.
     * The question mark is part of the key "isFirstOpen?".
     */
    internal fun createVisitUnrecognizedMap(
        visitEventProperties: VisitEventProperties,
        cbl: CentralBusinessLocationType
    ): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("isFirstOpen?", visitEventProperties.isFirstOpen ?: false)
            put("CBL", cbl.value)
            visitEventProperties.isRestore?.let { put("isAppRestored", it) }
        }
    }

    /**
     * Any of these puts can store a null, and that null overwrites the key in the map.
     */
    internal fun putPchUserProperties(
        pchUserSessionProperties: PCHUserSessionProperties,
        visitEventMap: HashMap<String, Any?>
    ) {
        with(visitEventMap) {
            put("UCurrentTokensNum", pchUserSessionProperties.currentTokens)
            put("UOAT", pchUserSessionProperties.oat)
            put("UGMT", pchUserSessionProperties.gmt)
            put("UCurrentPCHLevel", pchUserSessionProperties.pchLevel)
            put("URegLevel", pchUserSessionProperties.regLevel)
            put("UVIPLevel", pchUserSessionProperties.vipLevel)
            put("USubscriptions", pchUserSessionProperties.subscriptions)
            put("IsDoNotSell?", pchUserSessionProperties.doNotSell)
            // Segments are stored as an array only when the list is non-null and non-empty.
            // Otherwise the key is not written here.
            pchUserSessionProperties.segments?.let { segments ->
                if (segments.isNotEmpty()) {
                    put("UCurrentSegmentsFullList", segments.toTypedArray())
                }
            }
            // The id is fetched from the engine on every call, not cached.
            put("UAppsFlyerID", analyticsManagerEngine.getAppsFlyerId())
        }
    }

    /**
     * UCity and UState are always written, even when null. Every other field is written only when
     * non-null, and age, birthDay and birthMonth are converted with toInt() first.
     */
    internal fun putPersonalUserProperties(
        personalUserSessionProperties: PersonalUserSessionProperties,
        visitEventMap: HashMap<String, Any?>
    ) {
        with(visitEventMap) {
            put("UCity", personalUserSessionProperties.city)
            put("UState", personalUserSessionProperties.state)
            personalUserSessionProperties.firstName?.let { put("UFirstName", it) }
            personalUserSessionProperties.age?.let { put("UAge", it.toInt()) }
            personalUserSessionProperties.gender?.let { put("UGender", it) }
            personalUserSessionProperties.birthDay?.let { put("UBirthday", it.toInt()) }
            personalUserSessionProperties.birthMonth?.let { put("UBirthmonth", it.toInt()) }
            personalUserSessionProperties.lastNameInitial?.let { put("ULastInitial", it) }
            personalUserSessionProperties.fullName?.let {
                // The backslash stops Kotlin string templating, so the key is a literal dollar
                // sign followed by name.
                put(
                    "\$name",
                    it
                )
            }
        }

    }

    /**
     * All fifteen version keys are always written, so a null version is stored as a null value.
     */
    internal fun putSdkProperties(
        sdkProperties: SdkProperties,
        visitEventMap: HashMap<String, Any?>
    ) {
        with(visitEventMap) {
            put("AdColonyVersion", sdkProperties.adcolonyVersion)
            put("AmazonVersion", sdkProperties.amazonVersion)
            put("AppLovinVersion", sdkProperties.applovinVersion)
            put("CriteoVersion", sdkProperties.criteoVersion)
            put("FyberVersion", sdkProperties.fyberVersion)
            put("FacebookVersion", sdkProperties.facebookVersion)
            put("GoogleAdManagerVersion", sdkProperties.googleAdManagerVersion)
            put("AdMobVersion", sdkProperties.admobVersion)
            put("DraraTixVersion", sdkProperties.draratixVersion)
            put("InmobiVersion", sdkProperties.inmobiVersion)
            put("IronSourceVersion", sdkProperties.ironSourceVersion)
            put("VungleVersion", sdkProperties.vungleVersion)
            put("MintegralVersion", sdkProperties.mintegralVersion)
            put("UnityAdsVersion", sdkProperties.unityAdsVersion)
            put("AppNexusVersion", sdkProperties.appnexusVersion)
        }
    }
}
