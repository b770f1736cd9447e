package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle
import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.WelcomeTokensResult
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV2Single
import rx.Observable
import timber.log.Timber

open class EnqueueAllUseCaseImpl(
    appDataService: AppDataService,
    val mSessionService: SessionService,
    queueManager: QueueManagerService,
    val calvaRaService: CalvaRaService,
    val rewardsService: RewardsService,
    val vipService: VipService,
    val pendingTreasureChestUseCase: PendingTreasureChestUseCase
) : BaseDashBoardQueueUseCase(appDataService, queueManager, mSessionService), EnqueueAllUseCase,
    CBLUtil {

    override fun enqueueAll2(
        mAppLoadConfig1: AppLoadManager?,
        userTypePermission: UserTypePermission?,
        credentials: UserCredentials?,
        checkPendingMissions: Boolean,
        s: String?
    ): Single<Boolean> {
        Timber.tag("QUEUE_MANAGER").d("enqueueAll()... checking the default list for pending actions")
        val pathName = s.orEmpty()
        // A caller without an app load or permission gets the session's: the app load is loaded
        // for the path, the permission read from the session.
        val appLoadSingle = getAppLoadManagerObservable(s, mAppLoadConfig1).firstOrError()
        val permissionSingle = if (userTypePermission != null) Single.just(userTypePermission) else sessionService.permissionLevel.toV2Single()
        // Each check receives the resolved central business location for this path; the checks
        // list is built fresh on every call.
        return Single.zip(appLoadSingle, permissionSingle, getCentralBusinessLocation(sessionService, pathName),
            Function3 { appLoadManager: AppLoadManager, userTypePermission: UserTypePermission, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType ->
                Triple(appLoadManager, userTypePermission, centralBusinessLocationType) }
        ).flatMap { (appLoadManager, userTypePermission, centralBusinessLocationType) ->
            // Every check of the queue runs, each for this location (EnqueueAllCblMapper: sonar, VIP, the grand
            // prize bonus and notifications, rewards welcome tokens and level up, the special event, daily cash and,
            // when asked, the pending mission chest).
            EnqueueAllCblMapper(this, appLoadManager, pathName, credentials, userTypePermission, checkPendingMissions)
                .invoke(centralBusinessLocationType).map { it as Boolean }
        }
    }

    /**
     * The default list alone (welcome tokens, daily cash, the grand prize notifications and special event), run one
     * after another until one queues.
     */
    fun enqueueDefaultList(
        appLoadManager: AppLoadManager,
        userTypePermission: UserTypePermission,
        credentials: UserCredentials?,
        centralBusinessLocationType: BaseLogService.CentralBusinessLocationType,
        pathName: String
    ): Single<Boolean> {
        val checks = mutableListOf<Single<Boolean>>()

        // The welcome-token check runs only for a null credential or a register credential;
        // when credentials are null, credentialsOrDefault falls back to the stored EMH
        // credentials.
        if (credentials == null || credentials.isRegisterCredentials) {
            checks.add(
                checkForPCHRewardsWelcomeTokens(appLoadManager, credentials, centralBusinessLocationType, pathName)
            )
        }
        checks.add(checkForDailyCashNotification(appLoadManager, pathName))

        if (userTypePermission.hasCalvaRa) {
            checks.add(checkForCalvaRaNotifications(appLoadManager, pathName))
            // The special-event popup needs credentials to fetch prize eligibility, so it is
            // skipped for a null credential even when the permission allows Grand Prize.
            if (credentials != null) {
                checks.add(checkForCalvaRaSpecialEventPopUp(credentials, appLoadManager, pathName))
            }
        }
        // Single.concat subscribes to each check in list order, one after another, so queue
        // additions happen in a fixed sequence. any{} completes with true on the first check
        // that emits true and disposes the rest, so later checks may never run; the result is
        // false only when every check emits false, including an empty list.
        return Single.concat(checks).any { it }
    }

    // Falls back to the stored EMH credentials when none were passed in
    fun credentialsOrDefault(userCredentials: UserCredentials?): Observable<UserCredentials> {
        return if (userCredentials == null) {
            mSessionService
                .getCredentials(SessionService.CredentialsType.EMH).toObservable()
        } else {
            Observable.just(userCredentials)
        }
    }

    // Emits the path name to queue the entry under, or an empty string when it is already queued
    fun checkIfEntryExistInQueue(entryType: EntryType, pathName: String): Single<String> {
        // The restored-session flag is passed on so the queue check can decide whether the
        // entry counts as already queued.
        return mSessionService.isSessionRestored.toV2Single().flatMap(  //Check if session is restored
            EntryExistsInQueueFunction(this, entryType, pathName)
        )
    }

    internal fun checkForPCHRewardsWelcomeTokens(
        appLoadManager: AppLoadManager,
        credentials: UserCredentials?,
        type: BaseLogService.CentralBusinessLocationType,
        pathName: String
    ): Single<Boolean> {
        // An empty realPathName means the entry is already queued, and the check emits false
        // without loading tokens.
        return checkIfEntryExistInQueue(EntryType.REWARDS_WELCOME_TOKENS, pathName).flatMap { realPathName ->
            if (!TextUtils.isEmpty(realPathName)) {
                // getWelcomeTokens and a fresh app load manager are combined, so the popup's
                // auto-close time comes from the newest app data rather than the appLoadManager
                // argument.
                credentialsOrDefault(credentials).flatMap { userCredentials ->
                    Observable.zip(
                        rewardsService.getWelcomeTokens(userCredentials, type),
                        appDataService.loadAppLoad(false, false, type)
                    ) { result: WelcomeTokensResult, manager: AppLoadManager ->
                        result.bonus = manager.gameData?._appData?.rewardePopUpAutoCloseTime ?: 0L
                        result
                    }
                }.toSingle().toV2Single().flatMap { ent ->
                    // Queued with the bundle the drop down reads (the tokens, the level's colour, the
                    // auto-close time, the queue path) when there are tokens to show.
                    WelcomeTokensQueueLambda(realPathName, pathName, this, appLoadManager).invoke(ent).map { it == true }
                }
            } else {
                Timber.tag("QUEUE_MANAGER").d("Rewards Welcome Popup not Added, already in queue")
                Single.just(false)
            }
        }
    }

    private fun checkForDailyCashNotification(
        appLoadManager: AppLoadManager,
        pathName: String
    ): Single<Boolean> {
        return checkIfEntryExistInQueue(EntryType.FENRAVIO_NOTIFICATION, pathName)
            .flatMap(CheckForDailyCashNotification(pathName, this, appLoadManager))
    }

    private fun checkForCalvaRaNotifications(
        appLoadManager: AppLoadManager,
        pathName: String
    ): Single<Boolean> {
        // Queued only while Grand Prize is enabled (see CheckForCalvaRaNotificationsFunction).
        return checkIfEntryExistInQueue(EntryType.GRAND_PRIZE_NOTIFICATIONS, pathName)
            .flatMap(CheckForCalvaRaNotificationsFunction(pathName, this, appLoadManager))
    }

    internal fun checkForCalvaRaSpecialEventPopUp(
        credentials: UserCredentials,
        appLoadManager: AppLoadManager,
        pathName: String
    ): Single<Boolean> = checkIfEntryExistInQueue(EntryType.GRAND_PRIZE_SPECIAL_EVENT, pathName).flatMap { realPathName ->
            Timber.d("checkForCalvaRaSpecialEventPopUp realPathName %s", realPathName)
            if (!TextUtils.isEmpty(realPathName)) {
                calvaRaService.loadPrizeHistory().flatMap { isCalvaRaEnabled ->
                    if (isCalvaRaEnabled) {
                        // Eligibility is fetched only after loadPrizeHistory confirms Grand Prize
                        // is enabled, so a disabled feature makes no eligibility call.
                        calvaRaService.fetchPrizeEligibility(credentials).flatMap { bonusStatus ->
                            if (bonusStatus != CalvaRaBonusStatus.ENABLED && bonusStatus != CalvaRaBonusStatus.PENDING) {
                                checkCalvaRaSpecialEventStatus(realPathName, pathName, appLoadManager)
                            } else {
                                Timber.tag("QUEUE_MANAGER").d(
                                    "Grand Prize Pop Up Special Event wasn't added to queue, Grand Prize Bonus status: %s!!",
                                    bonusStatus
                                )
                                Single.just(false)
                            }
                        }
                    } else {
                        Timber.tag("QUEUE_MANAGER").d("Grand Prize Pop Up wasn't added to queue, Grand Prize is disabled!!")
                        Single.just(false)
                    }
                }
            } else {
                Timber.tag("QUEUE_MANAGER").d("Grand Prize Pop Up Special Event to the queue (already added)")
                Single.just(false)
            }
        }

    private fun checkCalvaRaSpecialEventStatus(
        realPathName: String,
        pathName: String,
        appLoadManager: AppLoadManager
    ): Single<Boolean> {
        // The last gate is isCalvaRaWon; only a true value queues the special-event popup.
        return calvaRaService.isCalvaRaWon().flatMap { isCalvaRaWon ->
            if (isCalvaRaWon) {
                Timber.tag("QUEUE_MANAGER").d("Grand Prize Pop Up Special Event added to queue!!")
                addToQueue(realPathName, Bundle.EMPTY, appLoadManager, pathName)
            } else {
                Timber.tag("QUEUE_MANAGER").d(
                    "Grand Prize Pop Up Special Event wasn't added to queue, either user hasn't just won the prize pool or popup has already been seen!!"
                )
                Single.just(false)
            }
        }
    }
}
