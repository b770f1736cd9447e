/*
 * Drives the dashboard screen. initData loads app data, carousel missions, the slots tile, the
 * grand-prize flag, the treasure-chest case and the daily-cash flag in parallel on the io
 * scheduler, then adds the user's permission, VIP badge and segments, and hands one InitResult to
 * DashboardDataProcessor on the main thread. onResume subscribes to four event buses, and their
 * handlers flip the boolean gates that checkDashBoardQueue tests before popDashBoardQueue takes
 * the next queued content path. A popped entry runs through executeQueueCallback, and the end of
 * that path (PENDING_CONTENT_PATH_DONE or CP_RESET) pops again, so queued paths play one after
 * another. An expiration raised while paused or while a chest shows is parked in two flags and
 * replayed as a reload on resume or when the permissions dialog is closed manually.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.dashboard.CalvaRaModalConsumer
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.DeepLinkEventBus
import pch.apps.pchsweeps.eventbus.CalvaRaModalEventBus
import pch.apps.pchsweeps.eventbus.PermissionsDialogEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchsweeps.mvp.domain.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.UserSessionData
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidAuthentication
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.BonusChestCardData
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotsTileData
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.CarouselSetUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ContentPathCompletedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselTransitionAnimationUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.MissionEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.CheckShowCoachingLayerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.CheckDailyCashEnabledUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.AddEntryUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.GetEntryTypeCPNameUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.PopQueueHeadUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusStatusUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaEnableCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetAdBonusPathUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetPendingModalUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelOpenedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.TrackCalvaRaBonusShownUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.OpenCalvaRaSwivelScenario
import pch.apps.pchsweeps.mvp.domain.use_cases.hub_load.HubLoadEventUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots.GetSlotsTileDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackTileClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.DashboardView
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV2Completable
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import pch.apps.pchsweeps.utils.ktx.toV2Single
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry
import timber.log.Timber

/**
 * The Rx chains here run their work with subscribeOn(Schedulers.io()) and deliver results with
 * observeOn(AndroidSchedulers.mainThread()), so the handlers that read and write the flags below
 * run on the main thread.
 */
class DashboardPresenterImpl(
    private val mAppDataService: AppDataService,
    val mSessionService: SessionService,
    val mVipService: VipService,
    private val mCarouselSetUpUseCase: CarouselSetUpUseCase,
    val mContentPathCompletedUseCase: ContentPathCompletedUseCase,
    private val mGetCarouselTransitionAnimationUseCase: GetCarouselTransitionAnimationUseCase,
    private val missionEventsUseCase: MissionEventsUseCase,
    private val mTestingModeCheckUseCase: TestingModeCheckUseCase,
    private val mRefreshCloudVariablesUseCase: RefreshCloudVariablesUseCase,
    private val mCheckShowCoachingLayerUseCase: CheckShowCoachingLayerUseCase,
    private val mCheckDailyCashEnabledUseCase: CheckDailyCashEnabledUseCase,
    private val mAddEntryUseCase: AddEntryUseCase,
    private val mGetEntryTypeCPNameUseCase: GetEntryTypeCPNameUseCase,
    private val mPopQueueHeadUseCase: PopQueueHeadUseCase,
    private val mExclusiveSweepEventsUseCase: ExclusiveSweepEventsUseCase,
    private val calvaRaCheckBonusStatusUseCase: CalvaRaCheckBonusStatusUseCase,
    private val calvaRaEnableCheckUseCase: CalvaRaEnableCheckUseCase,
    private val calvaRaGetAdBonusPathUseCase: CalvaRaGetAdBonusPathUseCase,
    private val calvaRaGetPendingModalUseCase: CalvaRaGetPendingModalUseCase,
    private val mCalvaRaSwivelOpenedUseCase: CalvaRaSwivelOpenedUseCase,
    private val trackCalvaRaBonusShownUseCase: TrackCalvaRaBonusShownUseCase,
    val mHubLoadEventUseCase: HubLoadEventUseCase,
    private val mGetSlotsTileDataUseCase: GetSlotsTileDataUseCase,
    private val mTrackTileClickUseCase: TrackTileClickUseCase,
    private val mShowTreasureChestUseCase: ShowTreasureChestUseCase,
    pathInterface: ActionPathHelper
) : Rx2PresenterImpl<DashboardView>(pathInterface),
    DashboardPresenter,
    AppLoadManagerUtil {

    // Cleared at the start of every initData. While it is false, checkDashBoardQueue does nothing,
    // and onPause treats the reload under way as dropped.
    var isContentLoaded: Boolean = false
    // Starts false, so no queue pop can happen until a HOME, NO_DEEP_LINK or PROMO_COMPLETED deep
    // link, or a USER_SIGNED_IN or USER_UPGRADED event, sets it. DEEP_LINK_CATCHED and
    // showCalvaRaPendingModal set it false again.
    private var isDeepLinkNotInProgress: Boolean = false
    // Set by OPENING_ANIM_IN_PROGRESS and cleared by OPENING_ANIM_COMPLETED or
    // UNLOCK_CHEST_COMPLETED. While it is true, the queue stays closed.
    private var isSplashAnimInProgress: Boolean = false
    // Changed only through setRegInProgress. While it is true, checkDashBoardQueue does nothing.
    private var isRegInProgress: Boolean = false
    // A one-shot request for a queue check. Callers set it before calling checkDashBoardQueue,
    // which clears it only once every other gate passes. A check blocked by another gate therefore
    // keeps the request for the next call.
    internal var isDashboardQueueCheckingPending: Boolean = false
    // True from the deep-link subscription in onResume until onPause, so the queue never pops
    // while the presenter is paused.
    private var isSubscribedToDashboardEvents: Boolean = false
    // Read by the bonus-chest helpers and by isCarouselTransitionPending. While it is null, those
    // helpers fall back to empty data, ids or false, but reloadCarousel requires it to be set.
    internal var carouselMissions: CarouselMissions? = null
    // True between onResume and onPause. onBack reads it, and so does handleExpirationUpdate,
    // which parks an expiration while this is false.
    private var isResumed = false

    // Set from a completed path's action result in processActionResult. While it is non-null,
    // checkDashBoardQueue does nothing.
    internal var pendingCoachingLayerEventCase: CoachingLayerService.EventCase? = null

    // Consumed by the first empty-queue callback: the hub-load event is logged once and the flag
    // is cleared.
    internal var isHubLoadPending: Boolean = false

    /** The queue's pop waiting on its delay: a tile's tap drops it, so no queued path starts over the tile's (the dashboard checks its queue again when back). */
    private var pendingQueuePop: io.reactivex.disposables.Disposable? = null

    // A pop under way plays one entry at a time: a pop asked meanwhile is kept (its delay) and runs when that pop comes back empty.
    private var isQueuePopUnderWay: Boolean = false
    // Null when no pop was asked during the current one. Otherwise it holds the longest delay
    // asked: asks of 0 ms and then 2500 ms keep 2500.
    private var queuePopAskedAgainDelay: Long? = null

    // Set when an empty queue asked for a reload: the pop that follows it does not ask again.
    private var isEmptyQueueReloadAsked: Boolean = false

    // Set when an expiration arrives while the presenter is not resumed, while no view is
    // attached, or while a chest is visible. onResume or a manual close of the permissions dialog
    // replays it as a reload and clears it.
    private var isExpirationUpdatePending = false
    // The forceRefresh of the latest parked expiration. Each parked call overwrites it, so a
    // forced expiration followed by onRetry's unforced one replays as unforced.
    private var isExpirationUpdateForced = false

    // Reads the Reward stored under GRAND_PRIZE_PROMO_FIXED_BONUS in the event's bundle. When the
    // bonus is no longer active and the bundle holds no reward, it calls navigateToIndex(3).
    // Otherwise the view enables the dialog, with a reward that is null when only the active
    // status allowed it.
    private fun showCalvaRaBonusDialog(dashboardEvent: DashboardEvent, isBonusStillActive: Boolean) {
        val bonus = dashboardEvent.bundle?.let {
            // API 33 and above use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a stored value that is not a Reward becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("GRAND_PRIZE_PROMO_FIXED_BONUS", Reward::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("GRAND_PRIZE_PROMO_FIXED_BONUS") as? Reward
            }
        }
        if (!isBonusStillActive && bonus == null) {
            Timber.i("Grand Prize Bonus is no longer enabled, not showing the bonus dialog")
            navigateToIndex(3)
        } else {
            view?.enableCalvaRa(bonus)
        }
    }

    // Acts only when the completed path has no incomplete actions left; with one or more
    // remaining, nothing happens. Otherwise it shows the completion notice with the path's content
    // type and the result's third value, parks the coaching event, and reloads without force or
    // animation.
    fun processActionResult(
        pathName: String,
        chainedPathName: String,
        actionResult: Triple<AppLoadManager, CoachingLayerService.EventCase?, String?>
    ) {
        with(actionResult) {
            val showNotification = first.getIncompleteActionsCount(pathName) == 0
            if (showNotification) {

                // Content path type of the completed path, empty when unknown.
                val header = first.mapContent?.get(pathName)?._pch_app_content_path_type ?: ""

                view?.showNotification(pathName, header, third)
                // While the case stays parked, checkDashBoardQueue's gate stays closed, so no
                // queued path starts over the coaching layer.
                pendingCoachingLayerEventCase = second

                // The chained path opens from the reload's callback, so it starts only after fresh
                // data has been loaded.
                initData(false, false) {
                    if (chainedPathName.isNotEmpty()) {
                        actionPathHelper.openWithOptions(chainedPathName, this@DashboardPresenterImpl, false, false)
                    }
                }
            }
        }
    }

    // Adds at most one bonus entry, and mission 1 takes precedence. In every case it then requests
    // a queue check with a 2500 ms delay before the pop.
    internal fun showMissionBonusIfAvailable() {
        isDashboardQueueCheckingPending = true

        val showMission1 = carouselMissions?.mission1Info?.isBonusAvailable ?: false
        // The elvis operator binds tighter than &&, so this reads as !showMission1 && (mission 2
        // bonus ?: false). Mission 2 is considered only when mission 1 has no bonus.
        val showMission2 = !showMission1 && carouselMissions?.mission2Info?.isBonusAvailable ?: false

        if (showMission1) {
            addMissionBonusEntry(
                missionInfo = carouselMissions?.mission1Info,
                onUserInitiated = carouselMissions?.queuePendingChestPath ?: "",
                contentPath = carouselMissions?.mission1Info?.chestName)
        } else if (showMission2) {
            addMissionBonusEntry(
                missionInfo = carouselMissions?.mission2Info,
                onUserInitiated = carouselMissions?.queuePendingChestPath ?: "",
                contentPath = carouselMissions?.mission2Info?.chestName)
        }

        // This delay runs in popDashBoardQueue's timer before the queue head is taken.
        checkDashBoardQueue(2500L)
    }

    // Ignored while a chest is visible. checkNotNull throws IllegalStateException when no view is
    // attached. The click is tracked after the path has started, and any tracking error is logged
    // and swallowed.
    override fun onTileActionClick(dashboardEventTypeCategory: Int, actionPath: String) {
        if (!checkNotNull(view).isChestVisible()) {
            Timber.d("*********** Action Path: %s", actionPath)
            // Disposing a pop still waiting on its timer fires doOnDispose, which runs endQueuePop
            // and drops any asked-again delay. A pop that has already finished is not affected.
            pendingQueuePop?.dispose()
            executeTileActionPath(actionPath)
            mTrackTileClickUseCase.onClickEvent(actionPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete {
                    Timber.e(it)
                    true
                }
                .subscribe()
        } else {
            Timber.i("Aborting tile action execution as a content path is being executed")
        }
    }

    // Shows the card of the mission whose bonus is available (mission 1 first), or an empty card
    // when no carousel is loaded. It does nothing while paused.
    override fun onBack() {
        if (isResumed) {
            view?.showBonusChest(this.getBonusChestCardData())
        }
    }

    // Treated as an app-load expiry: a forced reload, or a parked one if the screen cannot reload
    // now.
    override fun hideLoading() {
        Timber.i("Time Event - App Load Expired")
        handleExpirationUpdate(true)
    }

    // When a carousel transition is pending, it queues the transition path and logs the dismissal
    // in parallel; the pair's first value says whether the entry was queued. Otherwise it only
    // logs, and first is false. If either call fails, the zip fails and only the error is logged.
    override fun rejectBonusChestPath(pathName: String) {
        val isCarouselTransitionPending = isCarouselTransitionPending()
        Timber.i("rejectBonusChestPath isCarouselTransitionPending: $isCarouselTransitionPending")

        val observable: Single<Pair<Boolean, Boolean>> = if (isCarouselTransitionPending) {
            Single.zip(
                mAddEntryUseCase.addEntry(carouselMissions?.queuePendingCarouselTransitionPath ?: "", getCurrentPath()).map { it as Boolean },
                missionEventsUseCase.sendCardEvent(
                    HubLogServiceImpl.EventTypes.MISSION_BONUS_DISMISS,
                    CardProperties(getBonusChestGlobalMissionId())).toV2Completable().andThen(
                    Single.just(true)),
                BiFunction { addedToQueue: Boolean, eventLogged: Boolean ->
                    Pair(addedToQueue, eventLogged)
                })
        } else {
            missionEventsUseCase.sendCardEvent(
                HubLogServiceImpl.EventTypes.MISSION_BONUS_DISMISS,
                CardProperties(getBonusChestGlobalMissionId())).toV2Completable().andThen(
                Single.just(Pair(false, true)))
        }

        subscribeSingle(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { result ->
                if (result.first) {
                    // The pending flag must be set before the check, because checkDashBoardQueue
                    // consumes it.
                    isDashboardQueueCheckingPending = true
                    checkDashBoardQueue(0L)
                }
            }, { Timber.e(it) })
    }

    // Reports the swivel scenario. The success handler is empty, and errors go to the base class's
    // subscribe helper.
    override fun openCalvaRa(scenario: OpenCalvaRaSwivelScenario) {
        val completable = mCalvaRaSwivelOpenedUseCase
            .onSwivelModalOpened(scenario)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletable(completable) { }
    }

    // Runs up to two logs in sequence. The exclusive-sweep completion is logged only for
    // CAROUSEL_CARD_COMPLETE with content type "Sweepstakes", and the mission card event only when
    // properties are non-null. Because of andThen, a failed first log stops the second.
    override fun logCardEvent(
        carouselEvent: HubLogServiceImpl.EventTypes,
        properties: CardProperties?,
        contentPathExecuted: String,
        contentType: String
    ) {
        val exclusiveSweepEventsCompletable =
                if (carouselEvent == HubLogServiceImpl.EventTypes.CAROUSEL_CARD_COMPLETE && contentType == "Sweepstakes") {
                    mExclusiveSweepEventsUseCase.logExclusiveSweepEvent(
                        ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_COMPLETE, contentPathExecuted)
                } else {
                    Completable.complete()
                }

        val missionEventsCompletable = if (properties != null) {
            missionEventsUseCase.sendCardEvent(carouselEvent, properties).toV2Completable()
        } else {
            Completable.complete()
        }
        val completable = exclusiveSweepEventsCompletable.andThen(missionEventsCompletable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletable(completable) { }
    }

    // A pop needs all seven gates: deep link done, content loaded, a pending request, bus
    // subscription, no splash animation, no registration, and no parked coaching case. For
    // example, after OPENING_ANIM_COMPLETED on a loaded, resumed screen with no coaching case, it
    // pops at once. A blocked call leaves the request pending for the next caller.
    internal fun checkDashBoardQueue(delay: Long) {
        Timber.tag("QUEUE_MANAGER").d("checkDashBoardQueue: " +
                "isContentPathBeingExecuted: " + view?.isChestVisible() +
                ", isDeepLinkNotInProgress: " + isDeepLinkNotInProgress +
                ", isContentLoaded: " + isContentLoaded +
                ", isDashboardQueueCheckingPending: " + isDashboardQueueCheckingPending +
                ", mIsSubscribedToDashboardEvents: " + isSubscribedToDashboardEvents +
                ", isSplashAnimInProgress: " + isSplashAnimInProgress +
                ", isRegInProgress: " + isRegInProgress +
                ", pendingCoachingLayerEventCase: " + (pendingCoachingLayerEventCase != null))

        if (isDeepLinkNotInProgress &&
            isContentLoaded &&
            isDashboardQueueCheckingPending &&
            isSubscribedToDashboardEvents &&
            !isSplashAnimInProgress &&
            !isRegInProgress &&
            pendingCoachingLayerEventCase == null) {

            // Cleared before the chest check. When a chest is visible, the request is dropped
            // rather than kept, and a later caller must set it again.
            isDashboardQueueCheckingPending = false

            // Process queue only when content path is not being executed
            if (!checkNotNull(view).isChestVisible()) {
                Timber.tag("QUEUE_MANAGER").d("Checking if queue has elements to be popopped!")
                popDashBoardQueue(delay)
            } else {
                Timber.tag("QUEUE_MANAGER").d("checkDashBoardQueue().... CONTENT PATH IS BEING EXECUTED!!!")
            }
        }
    }

    // Passes empty path and content type, so the exclusive-sweep branch of logCardEvent cannot
    // fire from here.
    override fun logCarouselEvent(carouselEvent: HubLogServiceImpl.EventTypes, globalMissionID: String) {
        logCardEvent(carouselEvent, CardProperties(globalMissionID), "", "")
    }

    // eventDetail is sent as the global mission id of the card properties.
    override fun logEvent(eventType: HubLogServiceImpl.EventTypes, eventDetail: String) {
        logCarouselEvent(eventType, eventDetail)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        view?.setRefreshing(isRefreshing)
    }

    override fun openWebPage(url: String) {
        actionPathHelper.openUrl(url, this)
    }

    // The view's timer is reset for every case, and cases not listed get only that reset. Nothing
    // happens when no view is attached.
    internal fun handleCoachingLayerEvent(eventCase: CoachingLayerService.EventCase) {
        view?.let {
            it.resetTimer()
            when (eventCase) {
                CoachingLayerService.EventCase.FIRST_TIME_EVENT -> it.hideCarousel()
                CoachingLayerService.EventCase.MISSION_ONE_CARD_COMPLETE_EVENT,
                CoachingLayerService.EventCase.MISSION_TWO_CARD_COMPLETE_EVENT,
                CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT -> it.showCoachingEvent(eventCase)
                CoachingLayerService.EventCase.SUPER_PRIZE_TILE_EVENT_FIRST_CASE -> it.setRefreshing(true)
                else -> {
                }
            }
        }
    }

    // Calls navigateToIndex(3).
    override fun refresh() {
        navigateToIndex(3)
    }

    // Does nothing when missionInfo or its globalMissionId is null. The bundle carries the id and
    // the chest name, which may be null. The add result is only logged and no queue check is
    // requested here, so callers must request one.
    private fun addMissionBonusEntry(missionInfo: MissionInfo?, onUserInitiated: String, contentPath: String?) {
        missionInfo?.let { mInfo ->
            mInfo.globalMissionId?.let { globalMissionId ->

                val bundle = Bundle().apply {
                    putString("GLOBAL_MISSION_ID", globalMissionId)
                    putString("CHEST_TO_OPEN_NAME", contentPath)
                }
                subscribeSingle(
                    mAddEntryUseCase.addEntry(bundle, onUserInitiated, getCurrentPath())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                    { addedToQueue ->
                        Timber.d("addMissionBonusEntry %s %s %s: %s", mInfo, onUserInitiated, contentPath, addedToQueue)
                    }, { Timber.e(it) })
            }
        }
    }

    // Subscribes to the path helper's load state and only logs each emitted value.
    override fun loadContent() {
        val observable = actionPathHelper.observeLoadState()
            .toV2Observable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(observable, { Timber.d("checkIfCurrentPathPending: %s", it) }, { Timber.e(it) })
    }

    // Mission 1's card when its bonus is available, otherwise mission 2's card even if mission 2
    // has no bonus. An empty card is returned when no carousel is loaded.
    private fun getBonusChestCardData(): BonusChestCardData = carouselMissions?.let {
        (if (it.mission1Info.isBonusAvailable) it.mission1Info.bonusChestCard else it.mission2Info.bonusChestCard)
    } ?: BonusChestCardData()

    // Fetches the ad bonus path and the queued grand-prize bonus path in parallel. The path
    // executed depends on whether the ad was watched, and a failure of either fetch only logs.
    override fun executeCalvaRaBonusRewardedVideo(isAdWatched: Boolean) {
        val single = Single.zip(
            calvaRaGetAdBonusPathUseCase.get(),
            mGetEntryTypeCPNameUseCase.getEntryTypeCpName(EntryType.GRAND_PRIZE_BONUS, getCurrentPath()),
            BiFunction { adBonusPath: String, pendingBonusPath: String ->
                CalvaRaBonusWrapper(adBonusPath, pendingBonusPath)
            })
        subscribeSingle(
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { bonusWrapper ->
                executeTileActionPath(if (isAdWatched) bonusWrapper.adBonusPath else bonusWrapper.pendingBonusPath)
            }, { Timber.e(it) })
    }

    // Uses the same selection as getBonusChestCardData, returning "" when no carousel is loaded.
    private fun getBonusChestGlobalMissionId(): String = carouselMissions?.let {
        (if (it.mission1Info.isBonusAvailable) it.mission1Info.globalMissionId else it.mission2Info.globalMissionId)
    } ?: ""

    // The central business location is fetched first, because app data, the VIP badge and the
    // session data are all keyed by it. Any error in the chain goes to handleError.
    override fun initData(
        forceRefresh: Boolean,
        showAnimation: Boolean,
        callback: (() -> Unit)?
    ) {
        view?.clearCards()
        // Closes the queue gate until the new data has been processed.
        isContentLoaded = false
        val obsInitData = getCentralBusinessLocation(mSessionService, getCurrentPath())
                .toObservable()
                .flatMap { centralBusinessLocationType ->
                    val appLoadObservable = getAppDataObservable(
                                    mAppDataService,
                                    forceRefresh,
                                    true,
                                    centralBusinessLocationType)
                            .subscribeOn(Schedulers.io())
                    val carouselObservable = mCarouselSetUpUseCase
                            .getCarouselConfig(getCurrentPath())
                            .toV2Observable()
                            .subscribeOn(Schedulers.io())
                    val slotsTileObservable = mGetSlotsTileDataUseCase
                            .slotsTileData
                            .toV2Observable()
                            .map { it as SlotsTileData }
                            .subscribeOn(Schedulers.io())
                    val calvaRaObservable = calvaRaEnableCheckUseCase
                            .get()
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                    val treasureChestObservable = mShowTreasureChestUseCase
                            .showTreasureChest(getCurrentPath(), null, null, null)
                            .map { it as ShowTreasureChestUseCase.TreasureChestBundle }
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                    val dailyCashObservable = mCheckDailyCashEnabledUseCase.isDailyCashEnabled(getCurrentPath())
                            .toObservable()
                            .subscribeOn(Schedulers.io())

                    // Zip emits one BaseInitData per full set of one item from each of the six
                    // sources. A source that ends without an item ends the chain with no result,
                    // so the screen stays unloaded.
                    Observable
                            .zip(
                                    appLoadObservable,
                                    carouselObservable,
                                    slotsTileObservable,
                                    calvaRaObservable,
                                    treasureChestObservable,
                                    dailyCashObservable,
                                    Function6 { appLoadManager: AppLoadManager,
                                                carouselMissions: CarouselMissions,
                                                slotsTileData: SlotsTileData,
                                                isCalvaRaEnabled: Boolean,
                                                treasureChestBundle: ShowTreasureChestUseCase.TreasureChestBundle,
                                                dailyCashEnable: Boolean ->
                                        BaseInitData(
                                                appLoadManager,
                                                carouselMissions,
                                                slotsTileData,
                                                isCalvaRaEnabled,
                                                treasureChestBundle,
                                                dailyCashEnable)
                                    })
                            .flatMap { baseInitData ->
                                // The permission, the VIP badge and the session's segments are read
                                // after the zipped loads complete; a guest has no badge or segments
                                // to look up.
                                mSessionService.userTypePermission.toObservable().toV2Observable().flatMap { userTypePermission ->
                                    val badgeAndSegments: Observable<Pair<VipBadgeStatus?, List<String>>> =
                                        if (userTypePermission == UserTypePermission.GUEST)
                                            // A guest gets a null badge and empty segments without
                                            // the VIP or session-data calls.
                                            Observable.just(Pair(null, emptyList()))
                                        else Observable.zip(
                                                mVipService.getVipBadgeStatus(centralBusinessLocationType).toV2Observable(),
                                                mSessionService.getUserSessionData(centralBusinessLocationType).toObservable().toV2Observable(),
                                                BiFunction { badge: VipBadgeStatus, userSessionData: UserSessionData ->
                                                    Pair<VipBadgeStatus?, List<String>>(badge, userSessionData.segments.orEmpty()) })
                                    badgeAndSegments.map { badgeAndSegment ->
                                        InitResult(
                                                appLoadManager = baseInitData.appLoadManager,
                                                badge = badgeAndSegment.first,
                                                segments = badgeAndSegment.second,
                                                isCalvaRaEnabled = baseInitData.isCalvaRaEnabled,
                                                carouselMissions = baseInitData.carouselMissions,
                                                slotsTileData = baseInitData.slotsTileData,
                                                fullAccess = canAccess(userTypePermission),
                                                userTypePermission = userTypePermission,
                                                lastTreasureChestCase = baseInitData.treasureChestBundle.treasureChestCase,
                                                dailyCashEnable = baseInitData.dailyCashEnable
                                        )
                                    }
                                }
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On success the slot tile is shown first, then the processor runs, then the mission bonus
        // check.
        subscribeObservable(obsInitData, { dataResponse ->
            with(dataResponse) {
                view?.showSlotTile(slotsTileData)
                // The carousel, the home screen's tiles and the queue check render the loaded data;
                // the processor marks the content loaded and runs the callback.
                // A deferred coaching event runs there too, in place of the queue check.
                DashboardDataProcessor(this@DashboardPresenterImpl, callback, showAnimation).accept(dataResponse)
                // Runs after every successful load. Each reload therefore re-offers an available
                // mission bonus and requests a queue check 2500 ms later.
                showMissionBonusIfAvailable()
            }
        }, { handleError(it) })
    }

    // The expression reduces to an OR of the two opened flags. For example, false/true gives true,
    // true/true gives true and false/false gives false.
    fun isCarouselTransitionPending(): Boolean = carouselMissions?.run {
        // Pending when exactly one mission has its chest opened or both have; false when neither
        // has or no carousel is loaded yet.
        mission1Info.isChestOpened != mission2Info.isChestOpened || mission1Info.isChestOpened && mission2Info.isChestOpened
    } ?: false

    // isChestVisible() != false is also true when no view is attached, so a missing view parks the
    // update as well. Handler() binds to the calling thread's Looper, so initData runs on a later
    // turn of that loop instead of inside the caller.
    private fun handleExpirationUpdate(forceRefresh: Boolean) {
        Timber.i("App Id Expired")
        if (!isResumed || view?.isChestVisible() != false) {
            isExpirationUpdatePending = true
            isExpirationUpdateForced = forceRefresh
        } else {
            Handler().post { initData(forceRefresh, false, null) }
        }
    }

    override fun setRegInProgress(isRegInProgress: Boolean) {
        this.isRegInProgress = isRegInProgress
    }

    // Closes the deep-link gate, so no queue path starts while the modal is fetched and shown. The
    // two flags map the deep link's type: promo link (true, false), special event (false, true),
    // pending action (false, false).
    private fun showCalvaRaPendingModal(isPromoLink: Boolean, isSpecialEvent: Boolean) {
        isDeepLinkNotInProgress = false
        subscribeSingle(
            calvaRaGetPendingModalUseCase.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            CalvaRaModalConsumer(this, isPromoLink, isSpecialEvent), { Timber.e(it) })
    }

    // Only one pop may be under way at a time; a second ask records its delay and returns.
    // Example: pop A runs with 0 ms and pop B asks with 2500 ms, so 2500 is stored. If A then
    // finds the queue empty, onComplete pops again with 2500. If A finds an entry, the stored
    // delay is discarded when onNext calls endQueuePop.
    internal fun popDashBoardQueue(delay: Long) {
        // Two pops at once (two reloads ending together each ask) ran two paths, the second taking the first's bundle.
        if (isQueuePopUnderWay) {
            // maxOf keeps the longer wait: a stored 2500 ms and a new 0 ms ask keep 2500.
            queuePopAskedAgainDelay = maxOf(delay, queuePopAskedAgainDelay ?: 0L)
            return
        }
        // Set before subscribing, so any ask arriving while the timer runs sees the pop as under
        // way.
        isQueuePopUnderWay = true
        // The delay runs before the pop. An empty queue completes the Maybe, which is handled as a
        // null entry. The pop runs on the main thread, so a pop dropped (a tile's tap, a pause)
        // either took nothing or has already handed its entry on.
        val maybe = Single.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe { mPopQueueHeadUseCase.pop() }
                .doOnDispose { endQueuePop() }
                .doOnSubscribe { pendingQueuePop = it }
        // Every outcome (entry, empty, error, dispose) runs endQueuePop, so the under-way flag
        // cannot stay set after this pop ends.
        subscribeMaybe(
            maybe,
            // A path started: its end (PENDING_CONTENT_PATH_DONE, CP_RESET) pops the next entry, for a pop asked meanwhile too.
            onNext = { queueEntry -> endQueuePop(); executeQueueCallback(queueEntry) },
            onComplete = {
                val askedAgainDelay = endQueuePop()
                if (askedAgainDelay != null) popDashBoardQueue(askedAgainDelay) else executeQueueCallback(null)
            },
            onError = { endQueuePop(); Timber.e(it) })
    }

    /** The pop under way has ended: gives the delay of a pop asked meanwhile, if any, and forgets it. */
    private fun endQueuePop(): Long? {
        // Returns the stored delay and clears it in one step, so each asked-again delay is handed
        // out at most once.
        isQueuePopUnderWay = false
        return queuePopAskedAgainDelay.also { queuePopAskedAgainDelay = null }
    }

    // The loading view is dismissed and the black mask disabled before any message, so neither
    // stays over the error.
    internal fun handleError(e: Throwable) {
        Timber.e(e)
        dismissLoadingView()
        ViewTransitionEventBus
                .getInstance()
                .dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE,
                        DashboardPresenterImpl::class.java.name)
        // Known app-load and session errors show the short error message; anything else shows the
        // general error in a dialog.
        when (e) {
            is RxErrorWithAppLoadRequest -> {
                showErrorMessage(true, ERRORS.REQUEST_APPLOAD_ERROR)
            }
            is RxErrorWhileProcessingAppData -> {
                showErrorMessage(true, ERRORS.PROCESS_APPLOAD_ERROR)
            }
            is RxInvalidAuthentication -> {
                showErrorMessage(true, ERRORS.SESSION_REFRESH_ERROR)
            }
            else -> {
                Timber.e(e, "DashboardPresenter error.")
                showErrorMessage(false, ERRORS.UNKNOWN_GENERAL_ERROR)
            }
        }
    }

    // The reload flag is read and cleared on every call, so it suppresses only the next
    // empty-queue callback. An empty queue may reload once for a user who is not signed in, and it
    // logs a pending hub load. A non-empty queue runs the entry's content path.
    internal fun executeQueueCallback(queueEntry: QueueEntry?) {
        val wasReloadAsked = isEmptyQueueReloadAsked.also { isEmptyQueueReloadAsked = false }
        if (queueEntry == null) {
            Timber.tag("QUEUE_MANAGER").d("Queue  empty")
            view?.let {
                // For a user who is not signed in, an empty queue triggers a data reload, since
                // setHeaderVisible reloads data; the empty pop that follows that reload does not.
                if (!it.isSignedIn() && !wasReloadAsked) {
                    isEmptyQueueReloadAsked = true
                    // setHeaderVisible(false) calls initData without forcing a refresh. Its
                    // success path runs showMissionBonusIfAvailable, which pops again, and that is
                    // the pop the flag quiets.
                    setHeaderVisible(false)
                }
            }

            if (isHubLoadPending) {
                // Cleared right after subscribing, so the hub-load event is requested once per
                // pending flag.
                subscribeCompletableDefault(mHubLoadEventUseCase.logHubLoadEvent().toV2Completable())
                isHubLoadPending = false
            }
        } else {
            Timber.tag("QUEUE_MANAGER").d("Executing Queue!!!!")
            // Paired with setBonusVisible(false) on PENDING_CONTENT_PATH_DONE and CP_RESET, when
            // the queued path ends.
            view?.setBonusVisible(true)
            executeTileActionPath(queueEntry.contentPathName)
        }
    }

    // Reloads only the slots tile. Each value is cast to SlotsTileData for the view, and errors
    // are logged.
    override fun loadSlotsTileData() {
        val obsSlotsTileData = mGetSlotsTileDataUseCase
                .slotsTileData
                .toV2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(obsSlotsTileData, { view?.showSlotTile(it as SlotsTileData) }, { Timber.e(it) })
    }

    // A small failure shows the error value as a string; anything else shows the raw value in a
    // dialog. Nothing is shown when no view is attached.
    internal fun showErrorMessage(isSmallFailure: Boolean, errorMsg: ERRORS) {
        view?.let {
            if (isSmallFailure) {
                it.showError(errorMsg.value.toString())
            } else {
                it.showErrorDialog(errorMsg.value)
            }
        }
    }

    // An unforced reload, or a parked one under handleExpirationUpdate's rule.
    override fun onRetry() {
        Timber.i("Time Event - UI Refresh")
        handleExpirationUpdate(false)
    }

    // Hides progress and then logs the action path, but only when testing mode is on.
    override fun showToast(actionPath: String) {
        view?.hideProgress()
        subscribeSingle(
            mTestingModeCheckUseCase.check()
                .toV2Single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { isTestingMode: Boolean ->
                if (isTestingMode) {
                    Timber.d("Content Path ActionItem: $actionPath")
                }
            }, { t -> Timber.e(t) })
    }

    // Navigates only when a refresh is asked for and no navigation is already under way. The
    // CLOSED event is dispatched in every case.
    override fun onCalvaRaModalClosed(shouldRefresh: Boolean, isNavigating: Boolean) {
        if (!isNavigating && shouldRefresh) {
            navigateToIndex(3)
        }
        CalvaRaModalEventBus.getInstance().dispatchEvent(
            CalvaRaModalEventBus.StateChangeEvent.CLOSED,
            DashboardPresenterImpl::class.java.simpleName)
    }

    // Calls hideLoading only when a view is attached and its loading view is visible.
    override fun dismissLoadingView() {
        val dashboardView = view
        if (dashboardView != null && dashboardView.isLoadingViewVisible) {
            view?.hideLoading()
        }
    }

    // Passes each transition value from the use case to the view; errors are logged.
    override fun checkCarouselTransitionAnimation() {
        val transitionObs = mGetCarouselTransitionAnimationUseCase
                .getTransitionAnimation()
                .toV2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeObservable(transitionObs, { view?.showCarouselTransition(it) }, { Timber.e(it) })
    }

    // Dropping isSubscribedToDashboardEvents closes the queue gate until onResume sets it again.
    override fun onPause() {
        isResumed = false
        isSubscribedToDashboardEvents = false
        clearDisposables()
        // A reload dropped here (its content not loaded yet) takes the loader it showed (clearCards) with it.
        if (!isContentLoaded) view?.dismissDialogs()
        // Lets the next empty-queue callback after a dropped reload request a reload again.
        if (!isContentLoaded) isEmptyQueueReloadAsked = false
    }

    // Subscribes to the buses first, then opens the subscription gate, requests a queue check, and
    // finally replays any parked expiration.
    override fun onResume() {
        isResumed = true

        val actionHelperObserver = ActionHelperEventBus.getInstance()
                .subscribeToEvent()
                .toV2Observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actionHelperEvent: ActionHelperEventBus.ActionHelperEvent ->
                    if (!actionHelperEvent.handled) {
                        actionHelperEvent.handled = true
                        // Throws if no view is attached or if the view does not implement
                        // ActionHelperEventListener.
                        val listener = checkNotNull(view) as ActionPathHelper.ActionHelperEventListener
                        // The event's detail carries the chained path, and its payload carries the
                        // finished path.
                        val chainedPath = actionHelperEvent.detail
                        val path = actionHelperEvent.payload
                        when (actionHelperEvent.type) {
                            // The completed path's result goes through ContentPathCompletedUseCase
                            // into processActionResult, which reloads the data and opens the
                            // chained path.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE -> {
                                listener.onPathMessage(path)
                                Timber.tag("DASHBOARD_DEBUG").d("afterActionResult for DashboardFragment comes with $path")
                                subscribeSingle(
                                    mContentPathCompletedUseCase.execute(path)
                                        .toV2Single()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()),
                                    { actionResult -> processActionResult(path, chainedPath, actionResult) },
                                    { Timber.e(it) })
                            }
                            // A queued path has finished. Its notice is shown without a header,
                            // and the next entry pops with no delay.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.PENDING_CONTENT_PATH_DONE -> {
                                listener.onPathMessage(path)
                                Timber.tag("QUEUE_MANAGER").d(
                                    "afterActionResult: PENDING_CONTENT_PATH_DONE,  for DashboardFragment comes with %s",
                                    path)
                                view?.showNotification(path, "", null)
                                // The queued path has ended: what executeQueueCallback showed for it leaves.
                                view?.setBonusVisible(false)
                                popDashBoardQueue(0L)
                            }
                            // On an action error, progress is hidden and the listener is told the
                            // path started.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR -> {
                                view?.hideProgress()
                                listener.onPathStarted()
                            }
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.BACK -> {
                                listener.onPathCancelled()
                            }
                            // With no chained path, the queue pops right away. Otherwise the
                            // chained path opens, and the queue waits until that path ends.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CP_RESET -> {
                                view?.setBonusVisible(false)
                                if (TextUtils.isEmpty(chainedPath)) {
                                    Timber.tag("QUEUE_MANAGER")
                                        .d("ContentPath RESETED... checking queue if there are more.... ")
                                    popDashBoardQueue(0L)
                                } else {
                                    Timber.tag("QUEUE_MANAGER")
                                        .d(" ContentPath RESETED WITH chainedPath... resuming chained contentPath")
                                    actionPathHelper.openWithOptions(chainedPath, this, false, false)
                                }
                            }
                            else -> Timber.i("Event not supported")
                        }
                    }
                }, { handleError(it) })
        addDisposable(actionHelperObserver)

        // debounce(500 ms) delivers only the last deep-link event of a burst. Events replaced
        // within 500 ms never reach this handler and are not marked used.
        val deepLinkObserver = DeepLinkEventBus.getInstance()
                .bus.subject
                .toV2Observable()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: DeepLinkEventBus.Event ->
                    Timber.tag("QUEUE_MANAGER").d("onDeepLinkEvent STARTED: %s", event.toString())
                    // The used flag lets each deep-link event act at most once.
                    if (!event.used) {
                        when (event.type) {
                            // HOME scrolls to the top with no mission selected, opens the
                            // deep-link gate and checks the queue. No request flag is set here, so
                            // a pop needs one already pending.
                            DeepLinkEventBus.Event.Type.HOME -> {
                                view?.scrollToTop()
                                view?.showMission(CarouselMissions.MissionNumber.NONE)
                                isDeepLinkNotInProgress = true
                                checkDashBoardQueue(0L)
                            }
                            DeepLinkEventBus.Event.Type.NO_DEEP_LINK -> {
                                isDeepLinkNotInProgress = true
                                checkDashBoardQueue(0L)
                            }
                            DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_SPECIAL_EVENT ->
                                showCalvaRaPendingModal(false, true)
                            DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_PENDING_ACTION ->
                                showCalvaRaPendingModal(false, false)
                            DeepLinkEventBus.Event.Type.GRAND_PRIZE_MODAL_AS_PROMO_LINK ->
                                showCalvaRaPendingModal(true, false)
                            // A caught deep link closes the gate. PROMO_COMPLETED and
                            // PROMO_COMPLETED_CP_IN_PROGRESS reopen it without a queue check, and
                            // only the former hides the bonus.
                            DeepLinkEventBus.Event.Type.DEEP_LINK_CATCHED -> {
                                view?.setBonusVisible(true)
                                isDeepLinkNotInProgress = false
                            }
                            DeepLinkEventBus.Event.Type.PROMO_COMPLETED -> {
                                view?.setBonusVisible(false)
                                isDeepLinkNotInProgress = true
                            }
                            DeepLinkEventBus.Event.Type.PROMO_COMPLETED_CP_IN_PROGRESS -> {
                                isDeepLinkNotInProgress = true
                            }
                            else -> {
                            }
                        }
                        event.used = true
                    }
                }, { handleError(it) })
        addDisposable(deepLinkObserver)
        // Set before the dashboard bus is subscribed, so a queue check made from the handlers
        // below can pass this gate.
        isSubscribedToDashboardEvents = true

        // Dashboard events carry no used flag, so each delivery is acted on.
        val dashboardObserver = DashboardEventBus.getInstance()
                .eventBus.subject
                .toV2Observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: DashboardEvent ->
                    Timber.i("Dashboard Event: " + event.type.name)
                    when (event.type) {
                        DashboardEvent.Type.OPENING_ANIM_IN_PROGRESS -> {
                            isSplashAnimInProgress = true
                        }
                        // Opens the splash gate, requests and runs a queue check, then asks
                        // whether to show the coaching layer. Only FIRST_TIME_EVENT is acted on
                        // here.
                        DashboardEvent.Type.OPENING_ANIM_COMPLETED -> {
                            isSplashAnimInProgress = false
                            isDashboardQueueCheckingPending = true
                            Timber.tag("QUEUE_MANAGER").d("onSplashEvent calling checkDashBoardQueue")
                            checkDashBoardQueue(0L)
                            subscribeSingle(
                                mCheckShowCoachingLayerUseCase.checkShowCoachingLayer()
                                    .toV2Single()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()),
                                { eventCase: CoachingLayerService.EventCase ->
                                    if (eventCase == CoachingLayerService.EventCase.FIRST_TIME_EVENT) {
                                        handleCoachingLayerEvent(CoachingLayerService.EventCase.FIRST_TIME_EVENT)
                                    }
                                }, { Timber.e(it) })
                        }
                        // Also clears the splash gate, but requests no queue check.
                        DashboardEvent.Type.UNLOCK_CHEST_COMPLETED -> {
                            isSplashAnimInProgress = false
                            view?.onChestUnlocked()
                        }
                        // The bonus status is checked before the dialog opens;
                        // showCalvaRaBonusDialog decides between the dialog and navigation.
                        DashboardEvent.Type.OPEN_GRAND_PRIZE_BONUS_MODAL -> {
                            subscribeSingle(
                                calvaRaCheckBonusStatusUseCase.check()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()),
                                { isBonusStillActive: Boolean -> showCalvaRaBonusDialog(event, isBonusStillActive) },
                                { Timber.e(it) })
                        }
                        DashboardEvent.Type.CHECK_GRAND_PRIZE_NOTIFICATIONS -> {
                            view?.checkCalvaRaNotifications()
                        }
                        DashboardEvent.Type.SWEEPS_REQUEST_ACTION_IN_PROGRESS -> {
                            view?.setBonusVisible(true)
                        }
                        // setHeaderVisible(false) starts an unforced reload. Its success path runs
                        // showMissionBonusIfAvailable, which is where the queue is checked.
                        DashboardEvent.Type.USER_SIGNED_IN -> {
                            isDeepLinkNotInProgress = true
                            view?.refreshHeader()
                            view?.hideProgress()
                            view?.onUserSignedIn()
                            isDashboardQueueCheckingPending = true
                            setHeaderVisible(false)
                        }
                        // Unlike sign-in, an upgrade starts no reload and requests no queue check.
                        DashboardEvent.Type.USER_UPGRADED -> {
                            isDeepLinkNotInProgress = true
                            view?.refreshHeader()
                            view?.hideProgress()
                            view?.onUserSignedIn()
                            view?.setBonusVisible(true)
                        }
                        // setHeaderVisible(true) forces a full reload after sign-out.
                        DashboardEvent.Type.USER_SIGNED_OUT -> {
                            view?.setBonusVisible(false)
                            view?.refreshHeader()
                            view?.onUserSignedOut()
                            setHeaderVisible(true)
                        }
                        DashboardEvent.Type.CANCEL_CONTENT_PATH_EXECUTION -> {
                            view?.setBonusVisible(false)
                        }
                        // After the bell wiggles, navigateToIndex(3) is called.
                        DashboardEvent.Type.FENRAVIO_BELL_WIGGLE -> {
                            Timber.i("Daily Cash | Bell wiggle event")
                            view?.wiggleBell()
                            navigateToIndex(3)
                        }
                        else -> {
                        }
                    }
                }, { handleError(it) })
        addDisposable(dashboardObserver)

        // A manual close clears the bonus and loading state, then replays a parked expiration.
        val permissionsDialogObserver = PermissionsDialogEventBus.getInstance()
                .bus.subject
                .toV2Observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: PermissionsDialogEventBus.PermissionsDialogEvent ->
                    if (event == PermissionsDialogEventBus.PermissionsDialogEvent.MANUALLY_CLOSED) {
                        view?.let {
                            it.setBonusVisible(false)
                            it.stopActionLoading()
                            it.hideProgress()
                        }
                        if (isExpirationUpdatePending) {
                            Timber.i("It is expiration update pending")
                            val forceRefresh = isExpirationUpdateForced
                            // forceRefresh is copied before the flags are reset, because the
                            // posted lambda runs later.
                            Handler().post { initData(forceRefresh, false, null) }
                            isExpirationUpdatePending = false
                            isExpirationUpdateForced = false
                        }
                    }
                }, { handleError(it) })
        addDisposable(permissionsDialogObserver)

        // Every resume requests a queue check, which passes only if the other gates allow it.
        isDashboardQueueCheckingPending = true
        Timber.tag("QUEUE_MANAGER").d("onResumeDashBoardQueueCheck calling checkDashBoardQueue")
        checkDashBoardQueue(0L)
        // Replays an expiration parked while paused. The same step runs after a manual close of
        // the permissions dialog.
        if (isExpirationUpdatePending) {
            Timber.i("It is expiration update pending")
            val forceRefresh = isExpirationUpdateForced
            Handler().post { initData(forceRefresh, false, null) }
            isExpirationUpdatePending = false
            isExpirationUpdateForced = false
        }
    }

    // Starts the cloud-variable refresh and the forced reload together. The reload does not wait
    // for the refresh to complete.
    override fun showTutorial() {
        Timber.i("Time Event - Midnight")
        val completable = mRefreshCloudVariablesUseCase.refreshCloudVariables(getCurrentPath())
                .toV2Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeCompletableDefault(completable)
        handleExpirationUpdate(true)
    }

    // Runs three steps in parallel: queue pathName, queue the transition path when a transition is
    // pending, and log the bonus start. For example, a result of (false, true, true) still checks
    // the queue, because either add is enough. A failure in any step only logs.
    override fun executeBonusChestPath(pathName: String) {
        val addRewardObservable = mAddEntryUseCase.addEntry(pathName, getCurrentPath()).map { it as Boolean }

        val addMissionRewardObservable = Single
                .fromCallable { isCarouselTransitionPending() }
                .flatMap { rewarded ->
                    if (rewarded) {
                        val globalPath = carouselMissions?.queuePendingCarouselTransitionPath ?: ""
                        mAddEntryUseCase.addEntry(globalPath, getCurrentPath()).map { it as Boolean }
                    } else {
                        Single.just(false)
                    }
                }
        val logEventObservable = missionEventsUseCase.sendCardEvent(HubLogServiceImpl.EventTypes.MISSION_BONUS_START,
                CardProperties(getBonusChestGlobalMissionId())).toV2Completable()

        val observable: Single<Triple<Boolean, Boolean, Boolean>> = Single.zip(
                addRewardObservable,
                addMissionRewardObservable,
                logEventObservable
                        .andThen(Single.just(true)),
                Function3 { addedRewardToQueue: Boolean, addedMissionRewardToQueue: Boolean, logEventResponse: Boolean ->
                    Triple(addedRewardToQueue, addedMissionRewardToQueue, logEventResponse)
                })

        subscribeSingle(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { result ->
                if (result.first || result.second) {
                    isDashboardQueueCheckingPending = true
                    checkDashBoardQueue(0L)
                }
            }, { Timber.e(it) })
    }

    // Errors are logged and swallowed, so a failed track ends quietly.
    override fun onLogCalvaRaBonusOffer(isOfferShown: Boolean) {
        trackCalvaRaBonusShownUseCase.track(isOfferShown)
            .onErrorComplete {
                Timber.e(it)
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    // cpName stays null when the executed path equals the card's name. The global id comes from
    // the mission the card belongs to: MISSION1 maps to mission 1, and any other value to mission
    // 2.
    override fun onMissionCardTapped(missionCard: MissionCard?, contentPathExecuted: String, contentType: String) {
        val cardProperties = missionCard?.let { mCard ->
            val cpName = if (contentPathExecuted != mCard.name) contentPathExecuted else null
            val globalId = if (mCard.relativeMissionByCarousel == CarouselMissions.MissionNumber.MISSION1) {
                this.carouselMissions?.mission1Info?.globalMissionId ?: ""
            } else {
                this.carouselMissions?.mission2Info?.globalMissionId ?: ""
            }
            CardProperties(globalId, mCard.cardIndex, mCard.name, mCard.contentType, cpName)
        }

        logCardEvent(
            HubLogServiceImpl.EventTypes.CAROUSEL_CARD_COMPLETE,
            cardProperties,
            contentPathExecuted,
            contentType)

        // Without a card, a completed bonus chest path is logged as a mission bonus completion
        if (missionCard == null && contentPathExecuted == getBonusChestCardData().submitPath) {
            // With contentType "", this second log sends only the mission event, never an
            // exclusive-sweep one.
            logCardEvent(
                HubLogServiceImpl.EventTypes.MISSION_BONUS_COMPLETE,
                CardProperties(getBonusChestGlobalMissionId()),
                contentPathExecuted,
                "")
        }
    }

    // Requires a loaded carousel: the !! operators throw NullPointerException when
    // carouselMissions is null. Both missions' progress is cleared before the view renders them
    // again.
    override fun reloadCarousel(showAnimation: Boolean) {
        carouselMissions!!.mission1Info.clearProgress()
        carouselMissions!!.mission2Info.clearProgress()
        view?.getCarouselMissions(carouselMissions!!, false, showAnimation, false, false)
    }

    // No request flag is set here, so the check pops only if a request is already pending.
    override fun startTimer() {
        checkDashBoardQueue(0L)
    }

    override fun reloadData() {
        // Closes the progress dialog that initData opened by clearing the cards.
        view?.dismissDialogs()
    }

    // Like startTimer, this relies on a request already pending. The coaching case must also have
    // been cleared for the gate to pass.
    override fun onCoachingLayerFinished() {
        checkDashBoardQueue(0L)
    }

    // A refresh happens only when the dialog closed without a reward.
    override fun onBonusDialogForceClosed(hasReward: Boolean) {
        onCalvaRaModalClosed(!hasReward, false)
    }

    // A refresh happens only when the reward was both won and claimed.
    override fun handleCalvaRaDismiss(rewardWon: Boolean, rewardClaimed: Boolean) {
        onCalvaRaModalClosed(rewardWon && rewardClaimed, false)
    }

    /**
     * A mission whose progress reached its goal with the chest not opened has a pending chest:
     * its bonus entry is added so the queue unlocks it.
     */
    override fun showPendingChestMissionUnlock(
        carouselMissions: CarouselMissions,
        mission1Info: MissionInfo,
        mission2Info: MissionInfo
    ) {
        // Unlike showMissionBonusIfAvailable, both missions can add an entry here, and no queue
        // check is requested.
        for (missionInfo in listOf(mission1Info, mission2Info)) {
            // Only an exact match counts: progress past the goal does not mark the chest as
            // pending.
            if (missionInfo.progress == missionInfo.goal && !missionInfo.isChestOpened) {
                addMissionBonusEntry(missionInfo, carouselMissions.queuePendingChestPath ?: "", missionInfo.chestName)
            }
        }
    }

    // The signIn value becomes initData's forceRefresh.
    override fun setHeaderVisible(signIn: Boolean) {
        initData(signIn, false, null)
    }

    override fun handleTimerFinished() {
        // The tile's countdown ended: its data (and next countdown) is loaded again.
        loadSlotsTileData()
    }

    // Refreshes the header, then forces a full reload.
    override fun refreshProfile() {
        view?.refreshHeader()
        initData(true, false, null)
    }

    /** Whether the carousel's last centred card moved the selection to the other mission. */
    var isMissionSelectionChanged: Boolean = false

    // Stores the flag as given; nothing in the presenter reacts to the change.
    override fun updateMissionSelection(isMissionChanged: Boolean) {
        isMissionSelectionChanged = isMissionChanged
    }

    // The six parallel loads zipped in initData, before the permission-based badge and segment
    // lookups.
    data class BaseInitData(
        val appLoadManager: AppLoadManager,
        val carouselMissions: CarouselMissions,
        val slotsTileData: SlotsTileData,
        val isCalvaRaEnabled: Boolean,
        val treasureChestBundle: ShowTreasureChestUseCase.TreasureChestBundle,
        val dailyCashEnable: Boolean
    )

    // Pairs the ad bonus path with the queued grand-prize bonus path, so
    // executeCalvaRaBonusRewardedVideo can choose between them.
    data class CalvaRaBonusWrapper(
        val adBonusPath: String,
        val pendingBonusPath: String
    )

    // What DashboardDataProcessor receives. For a guest, badge is null and segments is empty; for
    // other users, the segments come from the session data, with null turned into an empty list.
    data class InitResult(
        val appLoadManager: AppLoadManager,
        val badge: VipBadgeStatus?,
        val segments: List<String>,
        val isCalvaRaEnabled: Boolean,
        val carouselMissions: CarouselMissions,
        val slotsTileData: SlotsTileData,
        val fullAccess: Boolean,
        val userTypePermission: UserTypePermission,
        val lastTreasureChestCase: TreasureChestCase,
        val dailyCashEnable: Boolean
    )
}
