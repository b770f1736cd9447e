/*
 * Builds and shows the slots tournament home page, and reacts to action-path events that arrive on
 * an event bus. openGame and loadHomePage both fetch an AppLoadManager on an IO thread, then pass
 * it to buildHomePageObservable, which zips user stats, leaderboards, winners, defaults and the
 * life feed into one HomePageInitResult. processInitData stores the user stats in userGameStats
 * before showHomePage reads them, so that order must hold. onRefresh registers a bus subscription
 * that marks each event handled and, for sweepstakes content paths, logs a completion event.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import android.os.Handler

import com.unity3d.services.ads.operation.show.a_2

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.Screen
import pch.apps.pchsweeps.mvp.model.slot_machines.HomePageInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.SlotsHomePageView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable

import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Presenter for SlotsHomePageView; it reaches the view only through the nullable view property, so
 * every UI call is skipped once the view is gone.
 */
class SlotsHomePagePresenterImpl(val mAppDataService: AppDataService,
                                 val mSessionService: SessionService,
                                 private val mTournamentService: TournamentService,
                                 pathInterface: ActionPathHelper,
                                 private val mMyTrueTime: MyTrueTime,
                                 private val exclusiveSweepEventsUseCase: ExclusiveSweepEventsUseCase) : RX1PresenterImpl<SlotsHomePageView>(
        pathInterface), SlotsHomePagePresenter, AppLoadManagerUtil {

    /**
     * Set by processInitData from each load result; showHomePage dereferences it with !!, so it
     * must be assigned before that call.
     */
    var userGameStats: UserGameStats? = null

    /**
     * Each call adds another bus subscription through addSecondarySubscription.
     */
    override fun  onRefresh() {
        // Events are observed on the main thread because both branches call straight into the
        // view.
        val actionHelperEventSubscription = ActionHelperEventBus.getInstance().subscribeToEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ event ->
                    if (!event.handled) {
                        // The handled flag lives on the shared event object and is set before the
                        // type is checked, so every event is consumed once even when neither
                        // branch matches it.
                        event.handled = true
                        // The view is cast to ActionHelperEventListener, so the view must
                        // implement that interface or this branch throws.
                        if (event.type == ActionHelperEventType.CONTENT_PATH_DONE) {
                            (view as ActionPathHelper.ActionHelperEventListener).onPathMessage(event.payload)
                            // The flag that openGame fills from its refresh argument is false
                            // here. The payload is looked up in mapContent, and a missing entry or
                            // type falls back to "", which matches only the else branch.
                            addSubscription(getAppLoadManagerObservable(mSessionService, mAppDataService, false, false, true).toV1Observable()
                                .flatMapCompletable { manager ->
                                    // Only sweepstakes content paths log a completion event
                                    when (manager.mapContent?.get(event.payload)?._pch_app_content_path_type ?: "") {
                                        "Sweepstakes" -> {
                                            // The content-path payload itself is the id logged
                                            // with the CALVETO_COMPLETE event.
                                            exclusiveSweepEventsUseCase.logExclusiveSweepEvent(ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_COMPLETE, event.payload).toV1Completable()
                                        }
                                        else -> { Completable.complete() }
                                    }

                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError { handleLoadError(it) }
                                .subscribe({ }, { }))
                        } else if (ActionHelperEventType.ACTION_ERROR == event.type) {
                            (view as ActionPathHelper.ActionHelperEventListener).onPathStarted()
                        }
                    }
                }, { PresenterCallback(this, 2).call(it) })

        // Errors in this subscription are passed to PresenterCallback with id 2.
        addSecondarySubscription (actionHelperEventSubscription)
    }

    /**
     * showOnlyRulesModal is passed on to buildHomePageObservable, which gives it to getLifeFeed.
     */
    override fun openGame (path: String?, defaultProgressRound: Int, showOnlyRulesModal: Boolean, refresh: Boolean) {
        // The load runs with refresh taken from the caller; loadHomePage below always
        // refreshes.
        val observable = getAppLoadManagerObservable(mSessionService, mAppDataService, refresh, true, true).toV1Observable()
                .subscribeOn(Schedulers.io())
                .flatMap { appLoadManager ->
                    buildHomePageObservable(this, appLoadManager, path, defaultProgressRound, showOnlyRulesModal) }
                .observeOn(AndroidSchedulers.mainThread())
        // Results are delivered through processInitData (on the main thread: it builds the page's views); errors go to callback id 1.
        subscribeObservable(observable, processInitData(), PresenterCallback(this, 1))
    }

    /**
     * showOnlyRulesModal is fixed to true for this load, and errors go to callback id 3.
     */
    override fun loadHomePage(defaultProgressRound: Int, path: String?) {
        val observable = getAppLoadManagerObservable(mSessionService, mAppDataService, true, true, true).toV1Observable()
                .subscribeOn(Schedulers.io())
                .flatMap { appLoadManager ->
                    buildHomePageObservable(this, appLoadManager, path, defaultProgressRound, true) }
                .observeOn(AndroidSchedulers.mainThread())
        // Unlike openGame, a success here goes only to callback id 0 instead of processInitData,
        // so the home page is not rebuilt through that path.
        subscribeObservable(observable, PresenterCallback(this, 0), PresenterCallback(this, 3))
    }

    /**
     * Run on a thread with a Looper, since the no-argument Handler binds to the calling thread's
     * looper.
     */
    override fun onGameSelected(path: String?) {
        // Black mask goes up first; the path is handled after a short delay
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, SlotsHomePagePresenterImpl::class.java.name)
        // a_2 is built from 2, this and path and runs 350 ms after the mask ENABLE event was
        // dispatched.
        Handler().postDelayed(a_2(2, this, path), 350L)
    }

    /**
     * Returns a new Action1 on each call; it receives null when the zip in buildHomePageObservable
     * gets null user stats or home page info.
     */
    private fun processInitData() = object : Action1<HomePageInitResult?> {
        override fun call(homePageInitResult: HomePageInitResult?) {
            val hpf = homePageInitResult?.homePageInfo
            // Assigned even when the result is null, which clears stats from any earlier load.
            userGameStats = homePageInitResult?.userStats
            // A null home page info shows the no-content-path error instead of the page.
            if (hpf != null) {
                // The !! cannot fail here, because hpf is only non-null when homePageInitResult is
                // non-null.
                showHomePage(hpf, homePageInitResult!!)
                view?.setCountdown(mMyTrueTime.timeUntilMidnight)

            } else {
                view?.showErrorDialog(ERRORS.NO_CONTENT_PATH_FOUND.value)
            }

            // Visibility is read before hideHome is called, and the mask is disabled only when the
            // home is visible at that moment.
            if (view?.isHomeVisible() == true) {
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, javaClass.name)
            }
            view?.hideHome()
        }
    }

    /**
     * Turns the stored user stats and the zipped result into one showHomePage call and one
     * showHomeDashboard call on the view.
     */
    fun showHomePage(hpf: HomePageInfo, r: HomePageInitResult) {
        // Stats numbering starts at 1 and rounds at 0, so a user on number 3 gets
        // firstUnCompleteRound 2.
        hpf.firstUnCompleteRound = userGameStats!!.number - 1
        // The first-time modal shows only for a user with zero tickets who is still on number 1;
        // anyone else has played (the home page's Play Again).
        val showFirstTimeModal = userGameStats!!.ticketCount == 0 && userGameStats!!.number == 1
        // True only when exclusiveId is exactly 0.
        val showExclusiveSweepHomeIcon = userGameStats!!.exclusiveId == 0

        val topScoreWinners = r.topScorers
        val defaults = r.defaultValues
        // Example: with topScorers empty or null, the yesterday prize is
        // defaults.yesterdayCashPrize; otherwise it is the first scorer's cashAmount.
        val yesterdayTopScorerPrize = if (topScoreWinners?.isNotEmpty() == true) topScoreWinners[0].cashAmount else defaults.yesterdayCashPrize

        val tokenEarnersDrawing = r.tokenEarnersDrawing
        // Falls back to defaults.yesterdayDrawingPrize when the drawing list is empty or null.
        val todayTokenEarnerDrawingPrize = if (tokenEarnersDrawing?.isNotEmpty() == true) tokenEarnersDrawing[0].cashAmount else defaults.yesterdayDrawingPrize

        // The second argument is the negation of the first-time flag, so a first-time user gets
        // false here and true in the dashboard call below.
        view?.showHomePage(hpf, !showFirstTimeModal, showExclusiveSweepHomeIcon)
        // winnerCount is non-null here, because buildHomePageObservable fills it from a value that
        // defaults to 0.
        view?.showHomeDashboard(
                userGameStats!!.slotTourneyRewardCount,
                r.topTokenScore,
                userGameStats!!.count,
                userGameStats!!.tokenCount,
                userGameStats!!.left,
                userGameStats!!.yLeft,
                showFirstTimeModal,
                r.dailyLeaderBoard,
                r.allTimeLeaderBoard,
                topScoreWinners,
                tokenEarnersDrawing,
                defaults.todayCashPrize,
                defaults.todayDrawingPrize.toInt(),
                yesterdayTopScorerPrize.toInt(),
                todayTokenEarnerDrawingPrize.toInt(),
                r.lifeFeedManager,
                r.winnerCount!!)
    }

    /**
     * Also used as the doOnError step in onRefresh; it hides loading and logs, and does not notify
     * the user.
     */
    fun handleLoadError(throwable: Throwable) {
        view?.hideLoading()
        Timber.e(throwable, "There was an error while getting the AppLoadManager in the slots home page!")
    }

    /**
     * A callable that refreshes the view countdown through the presenter passed in, not the
     * enclosing instance.
     */
    inner class ProcessTournamentInfoDataCallback internal constructor(private val presenter: SlotsHomePagePresenterImpl) : () -> Unit {
        override fun invoke() {
            presenter.let{
                it.view?.setCountdown(it.mMyTrueTime.timeUntilMidnight)}
        }
    }

    /**
     * Result of the eight-way zip. topScorers, tokenEarnersDrawing and lifeFeedManager may be null
     * when their sources give nothing or when the life feed fails.
     */
    class HomePageInitResult(val userStats: UserGameStats,
                             val homePageInfo: HomePageInfo?,
                             val topTokenScore: Int?,
                             val dailyLeaderBoard: List<SpinResultWinner>,
                             val allTimeLeaderBoard: List<SpinResultWinner>,
                             val topScorers: List<SpinResultWinner>?,
                             val tokenEarnersDrawing: List<SpinResultWinner>?,
                             val defaultValues: SlotTournamentDefaultValues,
                             val lifeFeedManager: LifeFeedManager?,
                             val winnerCount: Int?)

    companion object {

        /**
         * Only the first item of the screen found under path is used; its action path decides the
         * content, contentId (0 if absent) and winnerCount (0 if absent).
         */
        private fun buildHomePageObservable(presenter: SlotsHomePagePresenterImpl, manager: AppLoadManager, path: String?, defaultProgressRound: Int, showOnlyRulesModal: Boolean): Observable<HomePageInitResult?> {
            val slotsScreen = manager.fullRegScreensMap?.get(path)
            val pathItem = slotsScreen?._content?._items?.get(0)
            val actionPath = pathItem?._actionPath
            val content = presenter.actionPathHelper.resolveContent(actionPath, manager)
            val contentId = content?._id ?: 0
            val winnerCount = content?.pchAppSlotsWinnerCount ?: 0

            // Credentials of type EMH are fetched first, then game stats for contentId with the
            // fixed argument 1.
            val userGameStatsObservable = presenter.mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                    .flatMap{ c: UserCredentials -> presenter.mTournamentService.getUserGameStats(c, contentId, 1)}

            // Observable.just evaluates its argument immediately, so buildHomePageInfo runs while
            // this chain is assembled, on the thread running the flatMap.
            val homePageInfoObservable = Observable.just(buildHomePageInfo(slotsScreen, manager))
            val tournamentService = presenter.mTournamentService
            // zip emits once every source has emitted. Only the life feed recovers from errors, by
            // turning them into null, so an error from any other source fails the whole load.
            return Observable.zip(
                    userGameStatsObservable.subscribeOn(Schedulers.io()),
                    homePageInfoObservable.subscribeOn(Schedulers.io()),
                    tournamentService.getTournamentLeaderBoard(contentId).subscribeOn(Schedulers.io()),
                    tournamentService.getAllTimeLeaderBoard().subscribeOn(Schedulers.io()),
                    tournamentService.getDailyYesterdayWinners(contentId).subscribeOn(Schedulers.io()),
                    tournamentService.getTournamentDefaults().toObservable().subscribeOn(Schedulers.io()),
                    tournamentService.getLifeFeed(defaultProgressRound, showOnlyRulesModal).onErrorResumeNext { Observable.just(null) }.subscribeOn(Schedulers.io()),
                    Observable.just(listOf(winnerCount, manager.v26Config!!._general.topTokenEntryTokenScore))
            ) { us, hp, lb, at, yt, ts, l, u ->

                if (us != null && hp != null) {
                    Timber.i("User stats: %s", us.number)
                    // u is the two-element list built above. Example: winnerCount 5 and
                    // topTokenEntryTokenScore 900 give awc 5 and tokenScore 900.
                    val awc = u[0]
                    val tokenScore = u[1]
                    return@zip HomePageInitResult(us, hp, tokenScore, lb, at, yt?.topScorers, yt?.tokenEarnersDrawing, ts, l, awc)
                } else {
                    return@zip null
                }
            }
        }

        /**
         * Looks up content directly in mapContent by the first item's action path, unlike
         * buildHomePageObservable, which resolves it through actionPathHelper.
         */
        fun buildHomePageInfo(slotsScreen: Screen?, manager: AppLoadManager): HomePageInfo {
            val pathItem = slotsScreen?._content?._items?.get(0)
            val content = manager.mapContent?.get(pathItem?._actionPath)

            val slotsImages = mutableListOf<String>()
            // The seven round icon URLs are added only when both baseUrl and content exist;
            // otherwise the list stays empty.
            manager.baseUrl?.let { baseUrl -> content?.let{
                slotsImages += baseUrl + content.pchAppSlotsRound01Icon
                slotsImages += baseUrl + content.pchAppSlotsRound02Icon
                slotsImages += baseUrl + content.pchAppSlotsRound03Icon
                slotsImages += baseUrl + content.pchAppSlotsRound04Icon
                slotsImages += baseUrl + content.pchAppSlotsRound05Icon
                slotsImages += baseUrl + content.pchAppSlotsRound06Icon
                slotsImages += baseUrl + content.pchAppSlotsRound07Icon }}

            // fullRegSlotsScreen and, in the next mapping, baseUrl are required non-null; the
            // header images come from this screen, not from slotsScreen.
            val screen = manager.fullRegSlotsScreen!!

            val welcomeMasterImages = mutableListOf<String>()
            screen._header._images.mapTo(welcomeMasterImages) { "${manager.baseUrl!!}$it" }

            // Missing content fields become "" or an empty list, so HomePageInfo always gets
            // non-null values; the fixed 0 is passed in the eighth position.
            return HomePageInfo(
                    pathItem?._actionPath ?: "",
                    content?.pchAppSlotsTournamentRulesUrl ?: "",
                    slotsImages,
                    welcomeMasterImages,
                    content?.pchAppSlotsHeaderText ?: "",
                    content?.pchAppSlotsFooterTextNewUser ?: "",
                    content?.pchAppSlotsFooterTextReturningUser ?: "",
                    0,
                    content?.slotHomeBanners ?: emptyList(),
                    content?.slotHome2MM ?: "",
                    content?.pchAppSlotsEventBanner ?: "",
                    content?.sweepRules ?: null ?: "",
                    manager.baseUrl ?: ""
            )
        }
    }
}
