/*
 * For signed-in users, decides once per calendar day whether to log returning-user and
 * reactivation analytics events, and pushes unified IDs to the analytics engine on every call. The
 * flow reads the session's permission level, then the stored status-version timestamp, and
 * overwrites that timestamp with the current time before comparing days. A same-day call only
 * re-applies IDs stored on disk. The first call of a new day saves the IDs from the freshly read
 * user status, then joins the attribution token and promo data and logs the day-window events in
 * parallel. setExistingMAXIds serves both branches and does nothing unless the session reports it
 * is connected.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

/**
 * Implementing CBLUtil supplies getBusinessLocationForUser, which supplies the business location
 * attached to every logged event.
 */
class TrackReturningUserUseCaseImpl(private val userStatusService: UserStatusService,
                                    private val sessionLogService: SessionLogService,
                                    private val myTrueTime: MyTrueTime,
                                    private val sessionService: SessionService,
                                    val analyticsManagerEngine: AnalyticsManagerEngine,
                                    private val userAttributionService: UserAttributionService,
                                    private val promoService: PromoService,
                                    private val appDataService: AppDataService) : TrackReturningUserUseCase,
        CBLUtil {

    /**
     * Builds a chain that does no work until subscribed. Guests complete at once and never touch
     * user status, IDs or event logging.
     */
    override fun trackReturningUser(): SingleFlatMapCompletable<*> {
        return sessionService.permissionLevel.toV2Single().flatMapCompletable { permission ->
            if (permission == UserTypePermission.GUEST) {
                Completable.complete()
            } else {
                // The stored timestamp is read first and replaced with the current time before the
                // day comparison. The comparison therefore uses the previous value, and any later
                // call on the same day takes the short branch.
                userStatusService.getStatusVersion().flatMapCompletable { userTrackedDate ->
                    userStatusService.setStatusVersion(myTrueTime.currentTime.time)
                            .andThen(if (myTrueTime.isSameDay(userTrackedDate)) {
                                // Same day: only re-applies the IDs already on disk to analytics.
                                // No returning or reactivation events are logged.
                                setExistingMAXIds()
                            } else {
                                userStatusService.getUserStatus().flatMapCompletable { status ->
                                    val setIds = setExistingMAXIds(status.unifiedIDs)
                                    // zip waits for both sources and builds one AdditionalData
                                    // shared by all events in this run. If either source fails,
                                    // the whole completable fails and no event is logged.
                                    val additionalDataSingle = Single.zip(
                                            userAttributionService.getAttributionSource(),
                                            promoService.getOptionalData(),
                                            BiFunction { trackingToken: String, promoOptionalData: PromoOptionalData ->
                                                AdditionalData(getBusinessLocationForUser(permission, false), trackingToken, promoOptionalData)
                                            }
                                    )
                                    // merge subscribes to both event chains at the same time, each
                                    // on the io scheduler. It completes when both complete and
                                    // fails on the first error.
                                    setIds.andThen(additionalDataSingle.flatMapCompletable { data ->
                                        Completable.merge(listOf(
                                                (if (status.daysSinceFirstActivity > 14) {
                                                    Completable.complete()
                                                } else {
                                                    when {
                                                        status.daysSinceFirstActivity < 3 -> Completable.complete()
                                                        status.daysSinceFirstActivity >= 7 -> {
                                                            sessionLogService.logUserReturned(eventName = SessionLogService.UserReturnedDay.USER_RETURNED_THREE,
                                                                    centralBusinessLocation = data.cbl,
                                                                    trackingToken = data.trackingToken,
                                                                    promoOptionalData = data.promoOptionalData)
                                                                    .andThen(
                                                                            sessionLogService.logUserReturned(eventName = SessionLogService.UserReturnedDay.USER_RETURNED_SEVEN,
                                                                                    centralBusinessLocation = data.cbl,
                                                                                    trackingToken = data.trackingToken,
                                                                                    promoOptionalData = data.promoOptionalData)
                                                                    )
                                                        }
                                                        else -> sessionLogService.logUserReturned(eventName = SessionLogService.UserReturnedDay.USER_RETURNED_THREE,
                                                                centralBusinessLocation = data.cbl,
                                                                trackingToken = data.trackingToken,
                                                                promoOptionalData = data.promoOptionalData)
                                                    }
                                                }).subscribeOn(Schedulers.io()),
                                                (if (status.daysSinceLastActivity < 30) {
                                                    // Windows on days since last activity: below 30 logs
                                                    // nothing, 30 to 59 logs REACTIVATION_30, and 60 or
                                                    // more logs REACTIVATION_30 then REACTIVATION_60.
                                                    // For example, 45 days logs only the 30 event, and
                                                    // 90 days logs both in order.
                                                    Completable.complete()
                                                } else {
                                                    if (status.daysSinceLastActivity >= 60) {
                                                        sessionLogService.logUserReactivation(eventName = SessionLogService.UserReactivationDay.USER_REACTIVATION_30,
                                                                centralBusinessLocation = data.cbl,
                                                                trackingToken = data.trackingToken,
                                                                promoOptionalData = data.promoOptionalData)
                                                                .andThen(sessionLogService.logUserReactivation(eventName = SessionLogService.UserReactivationDay.USER_REACTIVATION_60,
                                                                        centralBusinessLocation = data.cbl,
                                                                        trackingToken = data.trackingToken,
                                                                        promoOptionalData = data.promoOptionalData))
                                                    } else {
                                                        sessionLogService.logUserReactivation(eventName = SessionLogService.UserReactivationDay.USER_REACTIVATION_30,
                                                                centralBusinessLocation = data.cbl,
                                                                trackingToken = data.trackingToken,
                                                                promoOptionalData = data.promoOptionalData)
                                                    }
                                                }).subscribeOn(Schedulers.io())
                                        ))
                                    })
                                }
                            })
                }
            }
        } as SingleFlatMapCompletable<*>
    }


    /**
     * Pairs the connectivity flag, which decides whether IDs are applied at all, with the app load
     * data that supplies the ssoId config value.
     */
    data class Result(val sendDataToProviders: Boolean, val appLoadManager: AppLoadManager)

    /**
     * A null argument means the IDs are read back from disk. A non-null argument is saved first
     * and then used. Callers in this file pass null on the same-day path and the status IDs on a
     * new day.
     */
    fun setExistingMAXIds(unifiedIDs: UnifiedIDs? = null): Completable {
        fun RouteToProviders(): Single<Result> {
            val isConnectedSingle = sessionService.isConnected

            fun GetAppLoad() = appDataService.loadAppLoad(false, false, null).toSingle()

            // Both sources are converted to RxJava 2 Singles and must both succeed. A failure in
            // either one fails this step, and with it the caller's chain.
            return Single.zip(isConnectedSingle.toV2Single(), GetAppLoad().toV2Single(), BiFunction { sendDataToProviders: Boolean, appLoad: AppLoadManager ->
                Result(sendDataToProviders, appLoad)
            })
        }

        return RouteToProviders().flatMapCompletable { result ->
            if (result.sendDataToProviders) {
                if (unifiedIDs != null) {
                    Timber.d("Storing MAX unified IDs in disk and setting them to MAX")
                    // The callable runs only after saveUnifiedIds completes, and it receives this
                    // instance, the new IDs and the loaded result.
                    userStatusService.saveUnifiedIds(unifiedIDs).andThen(Completable.fromCallable(ReturningUserAnalyticsCallable(this, unifiedIDs, result)))
                } else {
                    Timber.d("Retrieving MAX unified IDs from disk and setting them to MAX")
                    // The stored IDs and the app load config are mapped onto setUserInfo. The ?.
                    // chains pass null for any field whose source is missing. ignoreElement
                    // discards the mapped value, so only completion or an error reaches the
                    // caller.
                    userStatusService.getUnifiedIds().map {
                        analyticsManagerEngine.setUserInfo(
                                username = it.td?.id,
                                userType = it.lr?.id,
                                ssoId = result.appLoadManager.v26Config?.adsConfig?.unifiedIDs?.inmobiLiveRamp
                        )
                    }.ignoreElement()
                }
            } else {
                // When not connected, this completes without reading, saving or applying IDs, so
                // the returning-user event logging still proceeds.
                Completable.fromAction { /* do nothing */ }
            }
        }
    }


}
