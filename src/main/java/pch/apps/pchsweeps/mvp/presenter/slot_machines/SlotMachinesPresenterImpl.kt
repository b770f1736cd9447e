/*
 * Drives the slot machine screen: loadPage starts the machine through InitMachineUseCase, spin
 * sends each spin through SpinMachineUseCase, and each Rx stream is handed to a pair of
 * SlotMachinesResultHandler instances keyed by a number. Requests run on the io scheduler, and
 * most results are observed on the main thread. The tournament counters held in fields
 * (dailyLimit, completedToday, round, spinCounter, numOfWinners, multipliers) go out with every
 * init and spin request and are bundled into AfterSpinData for the after-spin decision.
 * lastSpinResult feeds the pay line list, the amount that picks a win animation and the after-spin
 * listener. exitGame listens on the slots event bus and loads the prize history before showing a
 * round or tournament end screen.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import app.bridge.SwitchDispatcher
import com.applovin.exoplayer2.callbacks.m
import navbar.SessionStateAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEventBus
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.services.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackMixPanelStartedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.GetAfterSpinActionUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.InitMachineUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.SpinMachineUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AnimationType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.GlitchType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.PreInitMachineData
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.SlotMachinesView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList

/**
 * Builds on RX1PresenterImpl, whose subscribeObservable, addSubscription and
 * addSecondarySubscription take every stream started here. The view can be absent, so each view
 * call in this class is either null-checked or made with ?.
 */
class SlotMachinesPresenterImpl(pathInterface: ActionPathHelper, private val mAppPref: AppPref, private val mTournamentService: TournamentService, private val calvaRaService: CalvaRaService, private val appDataService: AppDataService, val mMyTrueTime: MyTrueTime, val mSlotsLogService: SlotsLogService, val mGameLogService: GameLogService, private val initMachineUseCase: InitMachineUseCase, private val spinMachineUseCase: SpinMachineUseCase, private val getAfterSpinActionUseCase: GetAfterSpinActionUseCase, private val trackMixPanelStartedUseCase: TrackMixPanelStartedUseCase, private val sessionService: SessionService) : RX1PresenterImpl<SlotMachinesView>(pathInterface), SlotMachinesPresenter, AppLoadManagerUtil {
    private var spinMode = 0
    /**
     * resumeGame adds one to this counter for each spin started, so the first spin moves it from
     * -1 to 0. Its current value goes out with every init and spin request.
     */
    var spinCounter = -1
    private var sessionKey: String? = null
    /**
     * onSpinPressed assumes these entries are sorted by ascending value. Each entry's value is the
     * inclusive lower bound of its range, and the next entry's value is the exclusive upper bound.
     */
    var winAnimationThreshold: List<AnimationType>? = null
    internal var tournamentStatus: SlotMachinesView.TournamentStatus? = null
    private var reelCount = 0
    private var lineBet = 0
    private var denomination = 0
    var payLineDefinitionMap: Map<Int, PayLineDefinition>? = null
    /**
     * getRemainingSpinNumber decrements this value in place. setAfterSpinListener copies its value
     * at the moment the listener is set.
     */
    var remainingSpins = 0
    private var level = 0
    private var jackpotLevel = 0
    /**
     * Read by payLines, getBetAmount, onSpinPressed and setAfterSpinListener. Each of them treats
     * null as having no spin result, except setAfterSpinListener, which passes it on unchanged.
     */
    var lastSpinResult: SpinResult? = null
    /**
     * Together with level, this gives the id logged for auto-spin: currentSlot * 7 + level. With
     * the defaults of -1 and 0 the id is -7; with slot 2 and level 3 it is 17.
     */
    private var currentSlot = -1
    private var entryIndex = -1
    private var autoSpinEnabled = false
    // The tournament state the spin and init results are checked against; completedToday -1 and
    // round 0 (and spinCounter -1) mean that no value has been read yet.
    var completedToday = -1
    var round = 0
    var dailyLimit = 0
    var machineName: String? = null
    var sweepsEntryEnabled = false
    var topTokenEntryTokenScore = 0
    var tournamentId = 0
    var tournamentTokenMultiplier = 0
    var numOfWinners = 0
    var roundTokenMultiplier = 0
    override fun getTournamentStatus(): SlotMachinesView.TournamentStatus? {
        return tournamentStatus
    }

    /**
     * Only RxTournamentRequestFailure yields true; every other throwable, subclasses aside, yields
     * false.
     */
    override fun shouldHandleError(ex: Throwable): Boolean {
        return ex is RxTournamentRequestFailure
    }

    /**
     * AfterSpinData is built from the field values at call time, in the order remainingSpins,
     * tournament and round multipliers, numOfWinners, completedToday, round, sweepsEntryEnabled
     * and the token score.
     */
    override fun setAfterSpinListener(afterSpinLogic: Function1<AfterSpinType, Unit>) {
        // The snapshot of counters is taken when the listener is set. Later changes to remainingSpins
        // or spinCounter are not seen by this subscription.
        // m kind 6 keeps the result's tournament status, posts its round or tournament end event to the
        // slots bus (the view's end screens) and hands the after-spin type to the listener.
        subscribeObservable(getAfterSpinActionUseCase.getAfterSpinAction(lastSpinResult, AfterSpinData(remainingSpins, tournamentTokenMultiplier, roundTokenMultiplier, numOfWinners, completedToday, round, sweepsEntryEnabled, topTokenEntryTokenScore)).toV1Observable(), m<AfterSpinResult?>(6, this, afterSpinLogic), SwitchDispatcher(23))
    }

    // Shows the cash prize popup, or the win animation whose range holds the current amount
    override fun onSpinPressed() {
        // A cash prize takes precedence over any animation. The popup shows the prize value (which
        // must not be null, since it is read with !!) and the user's first name. Closing the popup
        // hides the sweep entry.
        if (lastSpinResult?.prize?.isCashReward == true) {
            if (view != null) {
                view!!.showInstaWinPopUp(lastSpinResult!!.prize!!.value!!, mAppPref.getUserFirstName()) { view?.hideSweepEntry() }
            }
            return
        }
        // The amount here is lastSpinResult's payLineCount, or 0 when there is no result yet.
        val betAmount = getBetAmount() ?: 0
        // Amounts below the first range's value get no animation and only hide the entry. With no
        // animation types both bounds fall back to 0, so the amount passes on and no animation is
        // shown.
        if (betAmount < (winAnimationThreshold?.get(0)?.value ?: 0)) {
            view?.hideSweepEntry()
            return
        }
        // The last range is open ended: any amount at or above its value uses the last type. This
        // is skipped while winAnimationThreshold is null.
        if (winAnimationThreshold != null && betAmount >= (winAnimationThreshold?.last()?.value ?: 0)) {
            if (view != null) {
                view!!.showWinAnimation(winAnimationThreshold!![winAnimationThreshold!!.size - 1].getAnimationBaseOnType())
            }
            return
        }
        // With values [5, 20, 50], an amount of 30 fails the first entry's upper bound of 20 and
        // matches the second entry's range of 20 to 50. An amount of 20 matches the second entry,
        // because upper bounds are exclusive. The last entry is never reached here, because
        // amounts at or above its value already returned.
        winAnimationThreshold?.forEachIndexed { index, animationType ->
            if (betAmount >= animationType.value) {
                // The index + 1 lookup stays in range, because an amount at or above the last
                // value has already returned before the loop.
                val rightBoundaryVal = winAnimationThreshold?.get(index + 1)?.value ?: 0
                if (betAmount < rightBoundaryVal) {
                    if (view != null) {
                        view!!.showWinAnimation(animationType.getAnimationBaseOnType())
                    }
                    return
                }
            }
        }
    }

    /**
     * Logs the throwable and shows a generic error dialog. Pressing OK closes the screen with the
     * view's cancel status.
     */
    fun processError(throwable: Throwable?) {
        Timber.e(throwable, "Error!")
        view?.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK") { if (view != null) view!!.finishWithStatus(view!!.getCancelStatusCode()) }
    }

    override fun showPayLineSelection() {
        // This app-load stream has no observeOn, so its handlers (kinds 0 and 1) run on the thread
        // that emits.
        subscribeObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, true).toV1Observable().subscribeOn(Schedulers.io()), SlotMachinesResultHandler(this, 0), SlotMachinesResultHandler(this, 1))
    }

    override fun loadPage(site: Int, screenSize: String, forceResult: Boolean) {
        // With no current action, nothing is loaded and the screen closes with the cancel status.
        val action = getCurrentAction()
        if (action != null) {
            // The pre-init data passes back the daily limit, tournaments completed today, round and
            // spin counter, so a reload checks the backend's state against this screen's.
            subscribeObservable(initMachineUseCase.initMachine(action, getCurrentPath(), screenSize, site, forceResult, PreInitMachineData(dailyLimit, completedToday, round, spinCounter)).toV1Observable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), SlotMachinesResultHandler(this, 9), SlotMachinesResultHandler(this, 10))
        } else {
            if (view != null) {
                view!!.finishWithStatus(view!!.getCancelStatusCode())
            }
        }
    }

    override fun showLoading() {
        // Logs auto-spin DESACTIVATE for the id currentSlot * 7 + level. A logging failure is
        // written to Timber and then turned into completion, so it never reaches the view.
        addSubscription(mSlotsLogService.logAutoSpin(SlotsLogService.AutoSpinOption.DESACTIVATE, currentSlot * 7 + level).toV1Completable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete { throwable ->
            Timber.e(throwable, "error trying to log Slot Auto Spin Deactivate")
            true
        }.subscribe())
    }

    override val payLines: List<PayLineDefinition>
        get() {
        // Each pay line id in the last result is looked up in payLineDefinitionMap, keeping the
        // order and any duplicate ids. Ids missing from the map are skipped, and a null result or
        // null map gives an empty list.
        val payLineDefinitions: MutableList<PayLineDefinition> = ArrayList()
        if (lastSpinResult != null && lastSpinResult!!.payLineResults != null) {
            for (payLineResult in lastSpinResult!!.payLineResults!!) {
                if (payLineDefinitionMap != null) {
                    val payLineDefinition = payLineDefinitionMap!![payLineResult.payLineId]
                    if (payLineDefinition != null) {
                        payLineDefinitions.add(payLineDefinition)
                    }
                }
            }
        }
        return payLineDefinitions
    }

    override val userFirstName: String
        get() {
        return mAppPref.getUserFirstName()
    }

    override fun spin() {
        // The request carries the current action, tournamentId and the counters as they stand.
        // subscribeOn affects the upstream wherever it sits in the chain, so the request still
        // runs on io while handlers 5 and 6 run on the main thread.
        subscribeObservable(spinMachineUseCase.spin(getCurrentAction(), tournamentId, completedToday, round, spinCounter, numOfWinners, getCurrentPath()).toV1Observable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), SlotMachinesResultHandler(this, 5), SlotMachinesResultHandler(this, 6))
    }

    override fun refreshBalance() {
        // Only calls trackMixPanelStarted(true), and any error completes without being reported.
        addSubscription(trackMixPanelStartedUseCase.trackMixPanelStarted(true).toV1Completable().onErrorComplete { true }.subscribe())
    }

    override fun startSpin() {
        // Mirrors showLoading but logs ACTIVATE for the same currentSlot * 7 + level id.
        addSubscription(mSlotsLogService.logAutoSpin(SlotsLogService.AutoSpinOption.ACTIVATE, currentSlot * 7 + level).toV1Completable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete { throwable ->
            Timber.e(throwable, "error trying to log Slot Auto Spin Activate")
            true
        }.subscribe())
    }

    override fun resumeGame() {
        // The spin has started: the counter moves to it (a failed spin's result moves it back).
        spinCounter = spinCounter + 1
    }

    override fun selectPayLine(skillLevel: Int) {
        // A failed life feed request is replaced by a single null emission. Handler 7 therefore
        // receives null instead of handler 8 receiving the error.
        subscribeObservable(
                mTournamentService.getLifeFeed(skillLevel, true)
                        .onErrorResumeNext {
                            Observable.just<LifeFeedManager?>(null)
                        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()), SlotMachinesResultHandler(this, 7), SlotMachinesResultHandler(this, 8))

    }

    override fun onTournamentClosed() {
        // Uses the same app-load stream as showPayLineSelection, but with the second flag set to
        // true. Success goes to SessionStateAction kind 1 and failure to handler kind 2.
        subscribeObservable(getAppLoadManagerObservable(sessionService, appDataService, false, true, true).toV1Observable().subscribeOn(Schedulers.io()), SessionStateAction(this, 1), SlotMachinesResultHandler(this, 2))
    }

    override fun exitGame() {
        // Each call adds one more subscriber to the shared bus subject, so calling this twice
        // handles every later event twice.
        val sslm = SlotsMachineEventBus.getInstance()
        Timber.tag("SlotsMachineEventBus").d("subscribing observer to %s events", "SlotsMachineEventBus")
        addSecondarySubscription(sslm.eventBus.subject.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<SlotsMachineEvent> {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                Timber.e(e, "Error occurred on SlotMachineEvent")
            }

            override fun onNext(event: SlotsMachineEvent) {
                if (event.type == SlotsMachineEvent.Type.TOURNAMENT_END) {
                    // Tournament end posts the event together with the history. All other events
                    // go to showRoundEndScreen instead.
                    calvaRaService.loadPrizeHistory().toV1Single().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                        view?.showTournamentEndScreen(event, result)
                    }, { SlotMachinesResultHandler(this@SlotMachinesPresenterImpl, 3).call(it) })
                } else {
                    // The prize history loaded here is passed as showRoundEndScreen's second
                    // argument, and a load failure goes to handler kind 4.
                    calvaRaService.loadPrizeHistory().toV1Single().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ isEnabled ->
                        view?.showRoundEndScreen(event, isEnabled)
                    }, { SlotMachinesResultHandler(this@SlotMachinesPresenterImpl, 4).call(it) })
                }
            }
        }))
    }

    override fun getBetAmount(): Int? {
        // Never returns null in this code; without a spin result the amount is 0.
        return if (lastSpinResult != null) lastSpinResult!!.payLineCount else 0
    }

    // Counts the remaining spins down; -1 once none are left
    override fun getRemainingSpinNumber(): Int = if (remainingSpins != 0) --remainingSpins else -1

    /**
     * The presenter must not be null, since invoke dereferences it with !!. When a view is
     * attached, invoke closes the screen with its cancel status.
     */
    class InitSlotMachineCallBack(private val presenter: SlotMachinesPresenterImpl?) : Function0<Unit> {
        override fun invoke() {
            if (presenter!!.view != null) {
                presenter!!.view!!.finishWithStatus(presenter!!.view!!.getCancelStatusCode())
            }
        }
    }

    /**
     * Does the same as InitSlotMachineCallBack: with a view attached it finishes with the cancel
     * status, and it needs a non-null presenter.
     */
    class ProcessResultsCallback constructor(private val presenter: SlotMachinesPresenterImpl?) : Function0<Unit> {
        override fun invoke() {
            if (presenter!!.view != null) {
                presenter!!.view!!.finishWithStatus(presenter!!.view!!.getCancelStatusCode())
            }
        }
    }

    /**
     * Acts only for WRONG_ROUND and WRONG_TOURNAMENT, navigating back and then closing the screen.
     * Any other glitch type, including null, leaves the screen as it is.
     */
    class ProcessResultsGlitchCallback constructor(private val glitchType: GlitchType?, private val presenter: SlotMachinesPresenterImpl?) : Function0<Unit> {
        override fun invoke() {
            if (glitchType === GlitchType.WRONG_ROUND || glitchType === GlitchType.WRONG_TOURNAMENT) {
                presenter!!.navigateBack()
                if (presenter!!.view != null) {
                    presenter!!.view!!.finishWithStatus(presenter!!.view!!.getCancelStatusCode())
                }
            }
        }
    }

    /**
     * Same behaviour as InitSlotMachineCallBack.
     */
    class InitSlotMachineCallback2 constructor(private val presenter: SlotMachinesPresenterImpl?) : Function0<Unit> {
        override fun invoke() {
            if (presenter!!.view != null) {
                presenter!!.view!!.finishWithStatus(presenter!!.view!!.getCancelStatusCode())
            }
        }
    }

    /**
     * Like the four log-error objects after it, this logs with its own message and returns true.
     * Used as an onErrorComplete predicate, true turns the error into completion.
     */
    object LogSlotsGameStartError : Function1<Throwable?, Boolean> {
        override fun invoke(throwable: Throwable?): Boolean {
            Timber.e(throwable, "error trying to log Slot Game Start")
            return true
        }
    }

    object LogSlotsGameCompleteError : Function1<Throwable?, Boolean> {
        override fun invoke(throwable: Throwable?): Boolean {
            Timber.e(throwable, "error trying to log Slot Game Complete")
            return true
        }
    }

    object LogSlotsInstantWinError : Function1<Throwable?, Boolean> {
        override fun invoke(throwable: Throwable?): Boolean {
            Timber.e(throwable, "error trying to log Slot Instant Win")
            return true
        }
    }

    object LogSlotsTournamentStartError : Function1<Throwable?, Boolean> {
        override fun invoke(throwable: Throwable?): Boolean {
            Timber.e(throwable, "error trying to log Slot Tournament Start")
            return true
        }
    }

    object LogSlotsTournamentCompleteError : Function1<Throwable?, Boolean> {
        override fun invoke(throwable: Throwable?): Boolean {
            Timber.e(throwable, "error trying to log Slot Tournament Complete")
            return true
        }
    }

    /**
     * The score animation of a spin begins: pay lines still showing from an earlier spin stop.
     */
    override fun onScoreAnimationStart() {
        view?.stopPayLinesAnimation()
    }

    /**
     * The score sheet is open: the life feed's pending updates stop, so the sheet is not hidden
     * while the player reads it.
     */
    override fun onScoreSheetOpened() {
        view?.stopLifeFeedUpdates()
    }

    companion object {
        /**
         * A null appLoad does nothing. Otherwise game over is shown first, then either the expired
         * popup (whose callback closes the screen with the cancel status) when
         * shouldStartTimeCounter is true, or a timer.
         */
        fun refreshTimerOnFinished(presenter: SlotMachinesPresenterImpl, shouldStartTimeCounter: Boolean, appLoad: AppLoadManager?) {
            if (appLoad != null) {
                presenter.view?.showGameOver()
                if (shouldStartTimeCounter) {
                    presenter.view?.showTournamentExpiredPopUp { if (presenter.view != null) presenter.view!!.finishWithStatus(presenter.view!!.getCancelStatusCode()) }
                } else {
                    // The timer is given the milliseconds left until midnight as measured by
                    // MyTrueTime.
                    presenter.view?.setTimer(presenter.mMyTrueTime.millisUntilMidnight)
                }
            }
        }
    }
}
