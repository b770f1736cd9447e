/*
 * Records an analytics session event after a sign in, sign up or registration upgrade, or a
 * failure event when that operation failed. The central business location is looked up first, and
 * every later call and log receives it. On success, EMH credentials are fetched, then seven RxJava
 * 1 sources run concurrently on the io scheduler and are zipped into one ResultWrapper. The track
 * type then selects which SessionLogService calls receive that wrapper. On failure, nothing is
 * gathered; only the exception message is logged. The code moves between RxJava 1 and RxJava 2
 * types through the toV1 and toV2 conversion helpers.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService.RegTypeUpgrade
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService.SignInMethod
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import pch.apps.pchsweeps.utils.ktx.toV2Single
import rx.schedulers.Schedulers

/**
 * Keeps only its injected collaborators and no mutable state, so each track call builds an
 * independent reactive chain. The implemented util interfaces sit beside the use case contract.
 */
class TrackUserSessionEventUseCaseImpl(
    private val sessionService: SessionService,
    private val tokenBankService: TokenBankService,
    private val vipService: VipService,
    private val sessionLogService: SessionLogService,
    private val myTrueTime: MyTrueTime,
    private val rewardsService: RewardsService,
    private val userAttributionService: UserAttributionService,
    private val appDataService: AppDataService,
    private val context: PCHApp,
    private val promoService: PromoService
) : TrackUserSessionEventUseCase,
    AppLoadManagerUtil, GetLibraryVersionsUtil {

    /**
     * A non-null exception selects the failure branch; null selects the full data-gathering
     * branch. The services inside the chain are reached only when the location emits, so nothing
     * is logged until the returned Completable is subscribed. Any error from a source or a log
     * call ends the Completable with that error.
     */
    override fun track(
        trackType: TrackUserSessionEventUseCase.TrackType,
        method: SignInMethod?,
        exception: Throwable?,
        siteId: String?
    ): Completable {
        // The resulting location, named cbl below, is captured by every nested lambda. It is
        // forwarded to data lookups and log calls, except the PRE_UPGRADE_ADDPASSWORD log, which
        // does not take it.
        return getCentralBusinessLocation(
            sessionService,
            siteId
        ).flatMapCompletable { cbl ->
            if (null == exception) {
                // The credentials arrive as an RxJava 1 Single and are converted to RxJava 2 here.
                // They feed the token balance and user details lookups and are later passed to
                // logUserCredentials for SIGN_IN and SIGN_UP.
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMapCompletable { credentials ->
                    val userSessionDataSingle = sessionService.getUserSessionData(cbl).subscribeOn(Schedulers.io())
                    // Each source gets subscribeOn(io) so that zip, which subscribes to all of
                    // them, runs the lookups concurrently rather than one after another.
                    val tokenBalanceObservable = tokenBankService.getTokenBalance(credentials, cbl).toSingle().subscribeOn(Schedulers.io())
                    val vipSingle = vipService.getVipBadgeStatusByLocation(cbl).toSingle().subscribeOn(Schedulers.io())
                    val userDetailsObservable = rewardsService.getUserDetails(credentials, cbl).toSingle().subscribeOn(Schedulers.io())
                    val getAppDataIfNeeded = fetchLibraryVersions(context).subscribeOn(Schedulers.io())
                    // Its Boolean result is carried as persistUserProperties and passed to the log
                    // calls as includeUserDates.
                    val userAttributionReady = userAttributionService.isInstallInfoReady().toV1Single()
                        .subscribeOn(Schedulers.io())
                    // Its result supplies appLoadManager. Only its v26Config email events flag is
                    // read, to set emailEventsEnable.
                    val getAppDataObservable = getAppDataObservable(appDataService, false, false, cbl)
                        .toV1Observable().toSingle().subscribeOn(Schedulers.io())

                    // Collects all session data before the matching event is logged
                    rx.Single.zip(
                        userSessionDataSingle,
                        tokenBalanceObservable,
                        vipSingle,
                        userDetailsObservable,
                        getAppDataIfNeeded,
                        userAttributionReady,
                        getAppDataObservable,
                        { userSessionData,
                          tokenBalance,
                          vipBadgeStatus,
                          userDetails,
                          sdksVersions,
                          persistUserProperties,
                          appLoadManager ->
                            val sessionStart = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.getCurrentTime())
                            // The zip emits only after all seven sources succeed; the first error
                            // from any source fails the whole zip. One timestamp is formatted from
                            // MyTrueTime and reused for the first and last visit and for the
                            // upgrade date fields below, so all dates in one event match.
                            return@zip ResultWrapper(
                                visitEventProperties = VisitEventProperties(
                                    userAttributionMediaSource = userSessionData.originalMediaSource,
                                    userAttributionCampaign = userSessionData.originalCampaign,
                                    promoProperties = null,
                                    isFirstOpen = null,
                                    firstVisit = sessionStart,
                                    lastVisit = sessionStart,
                                    // An auto login from user attribution does not count as a visit
                                    lifeTimeVisitsIncrement = if (method == SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION) {
                                        0.0
                                    } else {
                                        // Every other value, including a null method as SIGN_UP
                                        // may pass, counts as one visit.
                                        1.0
                                    },
                                    isRestore = null
                                ),
                                pchUserSessionProperties = PCHUserSessionProperties(
                                    userSessionData.oat,
                                    userSessionData.gmt,
                                    userDetails.level.levelName,
                                    userSessionData.regLevel,
                                    tokenBalance.getBalance().toLong(),
                                    userSessionData.subscriptions,
                                    vipBadgeStatus.description,
                                    !userSessionData.sellUserData,
                                    if (TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS == trackType
                                        || TrackUserSessionEventUseCase.TrackType.SIGN_UP == trackType
                                    ) {
                                        // The ninth argument receives the session start only for
                                        // UPGRADE_MRPLUS and SIGN_UP. Every other track type
                                        // leaves it null.
                                        sessionStart
                                    } else {
                                        null
                                    },
                                    if (TrackUserSessionEventUseCase.TrackType.UPGRADE_FR == trackType
                                        || TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD == trackType
                                    ) {
                                        // The tenth argument receives the session start only for
                                        // UPGRADE_FR and UPGRADE_ADDPASSWORD. Sign in, pre-upgrade
                                        // and the other types leave it null.
                                        sessionStart
                                    } else {
                                        null
                                    },
                                    userSessionData.segments
                                ),
                                personalUserSessionProperties = userSessionData.personalUserData,
                                sdkProperties = sdksVersions,
                                persistUserProperties = persistUserProperties,
                                emailEventsEnable = appLoadManager.v26Config?.emailEvents?.eventsEnabled == true
                            )
                        }
                    ).toV2Single().flatMapCompletable { result ->
                        when (trackType) {
                            // SIGN_IN requires a non-null method, because the !! throws
                            // NullPointerException and fails the Completable. Completable.merge
                            // subscribes to both logs together and completes only after both
                            // finish.
                            TrackUserSessionEventUseCase.TrackType.SIGN_IN -> {
                                Completable.merge(
                                    listOf(
                                        sessionLogService.logSignInVisit(
                                            signInMethod = method!!,
                                            visitEventProperties = result.visitEventProperties,
                                            pchUserSessionProperties = result.pchUserSessionProperties,
                                            personalUserSessionProperties = result.personalUserSessionProperties,
                                            sdkProperties = result.sdkProperties,
                                            centralBusinessLocation = cbl,
                                            includeUserDates = result.persistUserProperties
                                        ),
                                        sessionLogService.logUserCredentials(
                                            credentials = credentials,
                                            emailEventsEnable = result.emailEventsEnable
                                        )
                                    )
                                )
                            }
                            // SIGN_UP needs two more values not in the zip. The attribution source
                            // and promo optional data are combined with cbl into AdditionalData.
                            // The visit with promo and the credentials log are then merged.
                            TrackUserSessionEventUseCase.TrackType.SIGN_UP -> {
                                Single.zip(
                                    userAttributionService.getAttributionSource(),
                                    promoService.getOptionalData(),
                                    { trackingToken, promoOptionalData ->
                                        AdditionalData(
                                            cbl,
                                            trackingToken,
                                            promoOptionalData
                                        )
                                    }
                                ).flatMapCompletable { props ->
                                    Completable.merge(
                                        listOf(
                                            sessionLogService.logVisitWithPromo(
                                                result.visitEventProperties,
                                                result.pchUserSessionProperties,
                                                result.personalUserSessionProperties,
                                                cbl,
                                                result.sdkProperties,
                                                result.persistUserProperties,
                                                props.trackingToken,
                                                props.promoOptionalData
                                            ),
                                            sessionLogService.logUserCredentials(
                                                credentials = credentials,
                                                emailEventsEnable = result.emailEventsEnable
                                            )
                                        )
                                    )
                                }
                            }
                            // PRE_UPGRADE_ADDPASSWORD logs only the recognized visit. It sends no
                            // credentials log and no location.
                            TrackUserSessionEventUseCase.TrackType.PRE_UPGRADE_ADDPASSWORD -> {
                                sessionLogService.logVisitRecognized(
                                    visitEventProperties = result.visitEventProperties,
                                    pchUserSessionProperties = result.pchUserSessionProperties,
                                    personalUserSessionProperties = result.personalUserSessionProperties,
                                    sdkProperties = result.sdkProperties,
                                    includeUserDates = result.persistUserProperties
                                )
                            }
                            // The three upgrade types share one log call and differ only in the
                            // registration type string.
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_FR,
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD -> {
                                // The else arm is there only because a Kotlin when used as an
                                // expression must be exhaustive. Inside this arm, trackType is
                                // always one of the three upgrades, so the empty string is never
                                // produced.
                                val regTypeUpgrade = when (trackType) {
                                    TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS -> {
                                        RegTypeUpgrade.MINIREG_PLUS.regType
                                    }
                                    TrackUserSessionEventUseCase.TrackType.UPGRADE_FR -> {
                                        RegTypeUpgrade.FULL_REG.regType
                                    }
                                    TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD -> {
                                        RegTypeUpgrade.ADD_PASSWORD.regType
                                    }
                                    else -> {
                                        ""
                                    }
                                }

                                // The arguments are positional, so their order must match
                                // logSignedInSession's parameter order. The registration type
                                // string comes first and the persist flag comes last.
                                sessionLogService.logSignedInSession(
                                    regTypeUpgrade,
                                    result.visitEventProperties,
                                    result.pchUserSessionProperties,
                                    result.personalUserSessionProperties,
                                    result.sdkProperties,
                                    cbl,
                                    result.persistUserProperties
                                )
                            }
                        }
                    }
                }
            } else {
                // The failure path issues no data lookups and no credentials log. Only the
                // exception message and cbl are sent, with fixed fallback text when the message is
                // null.
                when (trackType) {
                    // SIGN_IN failures still require a non-null method, because the same !!
                    // applies.
                    TrackUserSessionEventUseCase.TrackType.SIGN_IN -> {
                        sessionLogService.logSignIn(
                            signInSource = exception.message ?: "Generic Sign In Error",
                            signInMethod = method!!,
                            centralBusinessLocation = cbl
                        )
                    }
                    // Sign up failures use logEvent with the shared sign up and upgrade fallback
                    // text, the same as upgrade failures below.
                    TrackUserSessionEventUseCase.TrackType.SIGN_UP -> {
                        sessionLogService.logEvent(
                            villa = exception.message ?: "Generic Sign Up/Upgrade Error",
                            centralBusinessLocation = cbl
                        )
                    }
                    // All four upgrade-related types, including PRE_UPGRADE_ADDPASSWORD, log
                    // identically on failure.
                    TrackUserSessionEventUseCase.TrackType.UPGRADE_FR,
                    TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                    TrackUserSessionEventUseCase.TrackType.UPGRADE_ADDPASSWORD,
                    TrackUserSessionEventUseCase.TrackType.PRE_UPGRADE_ADDPASSWORD -> {
                        sessionLogService.logEvent(
                            villa = exception.message ?: "Generic Sign Up/Upgrade Error",
                            centralBusinessLocation = cbl
                        )
                    }
                }
            }
        }
    }

    /**
     * Carries the zipped values from the zip function into the dispatch by track type.
     * emailEventsEnable is true only when v26Config, emailEvents and eventsEnabled are all present
     * and the flag is true. A null anywhere in that chain gives false.
     */
    data class ResultWrapper(
        val visitEventProperties: VisitEventProperties,
        val pchUserSessionProperties: PCHUserSessionProperties,
        val personalUserSessionProperties: PersonalUserSessionProperties,
        val sdkProperties: SdkProperties,
        val persistUserProperties: Boolean,
        val emailEventsEnable: Boolean
    )
}
