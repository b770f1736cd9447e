/*
 * Turns each result that arrives through one Rx callback type into updates on a slot-machine
 * presenter and its view, with an integer fixed at construction choosing the branch. Error
 * branches pass the throwable to the presenter or show an error dialog. The spin-result branch
 * either accepts the spin or rolls back the local counters. When it accepts a spin it fires
 * analytics logs, stores the result and draws the reels; when it rolls back it checks the local
 * counters against the server's stats and shows a glitch or expiry pop-up. The init branch copies
 * a MachineInitData into presenter fields before it drives the view through a fixed build
 * sequence. Every branch reads and writes the presenter's mutable counters directly, so the result
 * depends on what earlier calls left in them.
 */
package pch.apps.pchsweeps.mvp.presenter.slot_machines

import java.util.ArrayList
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.GlitchType
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.MachineInitData
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.view.SlotMachinesView
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Completable

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * One class serves as many different Action1 callbacks, and caseIndex picks which of them this
 * instance acts as; the presenter is shared and mutated by every instance.
 */
class SlotMachinesResultHandler(val presenter: SlotMachinesPresenterImpl, val caseIndex: Int) : Action1<Any?> {

    /**
     * value is untyped: each branch casts it to the type that its caseIndex expects, so an
     * instance must only be subscribed to a stream of that type.
     */
    override fun call(value: Any?) {
        // Branch 0 refreshes the view's countdown with the milliseconds left until midnight taken
        // from the presenter's time source.
        when (caseIndex) { 0 ->{
                presenter.view?.setTimer(presenter.mMyTrueTime.millisUntilMidnight)
            }

            // Branches 1, 2, 8 and the fallback all cast value to Throwable and forward it to
            // processError; the !! means a null value throws here instead of reaching the
            // presenter.
            1 ->{val e = (value as Throwable?)
                presenter.processError(e!!)
            }

            2 ->{val e = (value as Throwable?)
                presenter.processError(e!!)
            }

            // Branches 3 and 4 ignore value and show the same general-error dialog.
            3 ->{
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }

            4 ->{
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }

            // A null SpinResult is ignored. Each missing numeric field is read as 0 so that the
            // log payloads below never carry nulls.
            5 ->{val result = (value as SpinResult?)
                if (result != null) {
                    val roundNumber = result.roundNumber ?: 0
                    val spinNumber = result.spinNumber ?: 0
                    val bonusMultiplier = result.bonusMultiplier ?: 0
                    val remainingSpins = result.remainingSpins ?: 0
                    val prizeValue = result.prize?.value ?: 0

                    // A spin counts as a normal spin only when the server sent no userGameStats
                    // and did not flag it as final; any other response takes the rollback path in
                    // the else branch.
                    if (result.userGameStats == null && !result.isFinalSpin) {
                        val logService = presenter.mSlotsLogService
                        // These conditions read the presenter's counters, not the result's, so
                        // they reflect the state that the presenter already holds for this spin. A
                        // game start is logged on spin 1; otherwise a game complete is logged when
                        // no spins remain.
                        if (presenter.spinCounter == 1) {
                            // The first field is completedToday * 7 + round; for example
                            // completedToday 2 and round 3 give 17. The machine name falls back to
                            // an empty string, and the round and spin are left null for a start
                            // event.
                            val subscription = (
                                    logService.logGameStart(
                                            SlotsGameEventProperties(
                                                    presenter.completedToday * 7 + presenter.round,
                                                    presenter.machineName ?: "",
                                                    null,
                                                    null
                                            )
                                    )
                            ).toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { SlotMachinesPresenterImpl.LogSlotsGameStartError(it) }
                                    .subscribe()
                            // Each log call is fire-and-forget: it runs on the io scheduler, any
                            // error goes to onErrorComplete, and the subscription is handed to the
                            // presenter instead of being dropped.
                            presenter.addSubscription(subscription)
                        } else if (presenter.remainingSpins == 0) {
                            // A game-complete event carries the result's round and spin numbers,
                            // which are 0 when the server omitted them.
                            val subscription = (
                                    logService.logGameComplete(
                                            SlotsGameEventProperties(
                                                    presenter.completedToday * 7 + presenter.round,
                                                    presenter.machineName ?: "",
                                                    roundNumber,
                                                    spinNumber
                                            )
                                    )
                            ).toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { SlotMachinesPresenterImpl.LogSlotsGameCompleteError(it) }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        }

                        // The tournament events follow the same pattern one level up: a start on
                        // spin 1 of round 1, and a completion when no spins remain in round 7.
                        // Both are numbered completedToday + 1.
                        if (presenter.spinCounter == 1 && presenter.round == 1) {
                            val subscription = (
                                    logService.logTournamentStart(
                                            SlotsTournamentEventProperties(
                                                    presenter.completedToday + 1,
                                                    null,
                                                    null
                                            )
                                    )
                            ).toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { SlotMachinesPresenterImpl.LogSlotsTournamentStartError(it) }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        } else if (presenter.remainingSpins == 0 && presenter.round == 7) {
                            val subscription = (
                                    logService.logTournamentComplete(
                                            SlotsTournamentEventProperties(
                                                    presenter.completedToday + 1,
                                                    bonusMultiplier,
                                                    remainingSpins
                                            )
                                    )
                            ).toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { SlotMachinesPresenterImpl.LogSlotsTournamentCompleteError(it) }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        }

                        // A win is logged only for a positive prize value, so a missing prize
                        // (read as 0) sends nothing.
                        if (prizeValue > 0) {
                            val source = GameLogService.Source.SLOTS
                            val locationType = BaseLogService.CentralBusinessLocationType.SLOTS_APP
                            val subscription = (
                                    presenter.mGameLogService.logGameWin(
                                            source,
                                            prizeValue,
                                            locationType,
                                            null
                                    )
                            ).toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { SlotMachinesPresenterImpl.LogSlotsInstantWinError(it) }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        }

                        // The result is stored before the icon lookups below, so those reads of
                        // lastSpinResult see this same result.
                        presenter.lastSpinResult = result

                        // Sprite and insta-win icons are passed only for cash rewards. For any
                        // other prize, or for no prize, both are null.
                        val isCashReward = result.prize?.isCashReward ?: false
                        val spriteIconName: String? = if (isCashReward) presenter.lastSpinResult?.prize?.spriteIconName else null
                        val instaWinIconUrl: String? = if (isCashReward) presenter.lastSpinResult?.prize?.instaWinIconUrl else null

                        // When the round has no spins left, navigateBack runs first, but the reels
                        // below are still set for this result.
                        if (presenter.remainingSpins == 0) {
                            Timber.d("End of round marking action as completed")
                            presenter.navigateBack()
                        }

                        val b3 = presenter.view
                        if (b3 != null) {
                            // The reel count is the length of reelPositions. Both arrays are
                            // force-unwrapped, so this path needs the server to send reel
                            // definitions and positions.
                            b3.setReels(
                                    result.reelDefinitions!!,
                                    result.reelPositions!!,
                                    result.reelPositions?.size ?: 0,
                                    spriteIconName,
                                    instaWinIconUrl
                            )
                        }
                    } else {
                        // Rollback path: the reels are reset to a blank five-reel state and the
                        // local spin is undone, for example spinCounter 4 and remainingSpins 6
                        // become 3 and 7.
                        val b2 = presenter.view
                        if (b2 != null) { b2.setReels(null, null, 5, null, null) }

                        presenter.spinCounter--
                        presenter.remainingSpins++
                        presenter.lastSpinResult = null

                        // A final-spin response shows the expired pop-up with a callback that
                        // processes the results, and skips the stats comparison.
                        if (result.isFinalSpin) {
                            val spinEndAction = SlotMachinesPresenterImpl.ProcessResultsCallback(presenter)
                            val b4 = presenter.view
                            if (b4 != null) {
                                b4.showTournamentExpiredPopUp(spinEndAction)
                            }
                        } else {
                            val stats = result.userGameStats
                            val endTime = result.endTime
                            // glitchType stays NONE unless one of the checks below finds a
                            // mismatch.
                            var glitchType = GlitchType.NONE

                            // 比對本地與伺服器的比賽、回合及轉數
                            run l1@{
                                val completedToday = presenter.completedToday
                                // The value -1 for completedToday, and -1 for spinCounter below,
                                // mean that no local value is known, so those checks are skipped.
                                // The comparison uses the counters as they stand after the
                                // rollback.
                                if (completedToday != -1 && completedToday != stats!!.completedToday) {
                                    glitchType = GlitchType.WRONG_TOURNAMENT
                                    return@l1
                                }
                                val round = presenter.round
                                // A round of 0 likewise skips the round check. A tournament or
                                // round mismatch returns from the block at once, so the presenter
                                // keeps its local counters and the view is not refreshed.
                                if (round != 0 && round != stats!!.roundNumber) {
                                    glitchType = GlitchType.WRONG_ROUND
                                    return@l1
                                }
                                val spinCounter = presenter.spinCounter
                                // A spin mismatch does not return, so the presenter still takes
                                // the server's values below.
                                if (spinCounter != -1 && spinCounter != stats!!.spin) {
                                    glitchType = GlitchType.WRONG_SPIN
                                }

                                // From here on the server stats overwrite all five local counters;
                                // when no mismatch was found this simply re-syncs them.
                                val gameStats = stats!!
                                val remaining = gameStats.spinsRemaining
                                presenter.remainingSpins = remaining
                                presenter.spinCounter = gameStats.spin
                                presenter.round = gameStats.roundNumber
                                presenter.completedToday = gameStats.completedToday
                                presenter.dailyLimit = gameStats.playLimit

                                val b24 = presenter.view
                                if (b24 != null) { b24.setInitialSpinCounterAndScore(remaining, gameStats.roundScore) }

                                val b25 = presenter.view
                                if (b25 != null) {
                                    val formatNumber = StringUtils.formatNumber(endTime)
                                    val currentRound = presenter.round
                                    // The state is chosen from the counters that were just synced.
                                    // A sweep entry shows only when none were completed today and
                                    // entry is enabled: round 1 gives PENDING and later rounds
                                    // give SUBMITTED, so completedToday 0 with round 3 gives
                                    // SUBMITTED. Anything else gives NO_SHOW.
                                    val sweepEntryState = if (presenter.completedToday <= 0 && presenter.sweepsEntryEnabled) {
                                        if (currentRound == 1) SlotMachinesView.SweepEntryState.PENDING else SlotMachinesView.SweepEntryState.SUBMITTED
                                    } else {
                                        SlotMachinesView.SweepEntryState.NO_SHOW
                                    }
                                    b25.setSweepEntryState(
                                            gameStats.tournamentScore,
                                            gameStats.tokens,
                                            presenter.topTokenEntryTokenScore,
                                            gameStats.dailyTokens,
                                            formatNumber,
                                            gameStats.roundNumber,
                                            sweepEntryState
                                    )
                                }
                            }

                            Timber.d("Glitch type: %s", glitchType)
                            // Only tournament and round mismatches get an action; NONE and
                            // WRONG_SPIN pass null to the pop-up.
                            var glitchAction: SlotMachinesPresenterImpl.ProcessResultsGlitchCallback? = null
                            if (glitchType == GlitchType.WRONG_TOURNAMENT || glitchType == GlitchType.WRONG_ROUND) {
                                if (glitchType == GlitchType.WRONG_TOURNAMENT) {
                                    Timber.d("Wrong tournament!!")
                                    val dailyLimit = presenter.dailyLimit
                                    // completedToday here is still the local value, since a
                                    // tournament mismatch skipped the sync. A dailyLimit of 0 or a
                                    // count below the limit turns navigation off.
                                    if (dailyLimit == 0 || presenter.completedToday < dailyLimit) {
                                        Timber.d("RESETTING SLOT MACHINE CONTENT PATH!!")
                                        presenter.setNavigationEnabled(false)
                                    }
                                }
                                glitchAction = SlotMachinesPresenterImpl.ProcessResultsGlitchCallback(glitchType, presenter)
                            }

                            val b42 = presenter.view
                            if (b42 != null) {
                                // The glitch pop-up is shown on every non-final rollback,
                                // including NONE. Its score is the server's tournament score, or 0
                                // if the stats are missing.
                                b42.showGlitchPopUp(result.userGameStats?.tournamentScore ?: 0, glitchAction)
                            }
                        }
                    }
                }
            }

            // Branch 6 ignores value and shows the network-error dialog.
            6 ->{
                presenter.view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
            }

            // Branch 7 passes a non-null LifeFeedManager to the view; null is ignored.
            7 ->{val p = (value as LifeFeedManager?)
                if (p != null) {
                    val b1 = presenter.view
                    if (b1 != null) {
                        b1.setLifeFeed(p)
                    }
                }
            }

            8 ->{val e = (value as Throwable?)
                presenter.processError(e!!)
            }

            // Branch 9 builds the machine from init data. Only NONE loads the machine; any other
            // glitch type shows a dialog instead.
            9 ->{val data = (value as MachineInitData)
                when (data.glitchType) {

                    GlitchType.NONE ->{
                        // The presenter fields are filled before any view call, because later
                        // steps (the spin counter, sweep state and timer) read them back from the
                        // presenter. Every missing numeric value becomes 0, and a missing
                        // threshold list becomes an empty list.
                        presenter.topTokenEntryTokenScore = data.slotMachineServicesResult?.topTokenEntryTokenScore ?: 0
                        presenter.machineName = data.slotMachineServicesResult?.machineResponse?.machine?.name
                        presenter.payLineDefinitionMap = data.payLineDefinitionMap
                        presenter.tournamentId = data.tournamentInfo?.tournamentID ?: 0
                        presenter.tournamentTokenMultiplier = data.tournamentInfo?.tournamentTokenMultiplier ?: 0
                        presenter.numOfWinners = data.tournamentInfo?.numOfWinners ?: 0
                        presenter.roundTokenMultiplier = data.roundInfo?.roundTokenMultiplier ?: 0
                        presenter.sweepsEntryEnabled = data.tournamentInfo?.sweepsEntryEnabled ?: false
                        presenter.topTokenEntryTokenScore = data.slotMachineServicesResult?.topTokenEntryTokenScore ?: 0
                        presenter.winAnimationThreshold = data.winAnimationThreshold ?: ArrayList()
                        presenter.remainingSpins = data.roundInfo?.remainingSpinsNumber ?: 0
                        presenter.spinCounter = data.roundInfo?.spinCounter ?: 0
                        presenter.round = data.roundInfo?.round ?: 0
                        presenter.completedToday = data.tournamentInfo?.completedToday ?: 0
                        presenter.dailyLimit = data.tournamentInfo?.dailyLimit ?: 0

                        val b1 = presenter.view
                        if (b1 != null) {
                            val rules = data.roundInfo?.rules ?: ""
                            val facts = data.roundInfo?.facts ?: ""
                            b1.setRulesAndFactsUrls(rules, facts)
                        }

                        val b24 = presenter.view
                        if (b24 != null) {
                            // loadMachine needs the bundle and both animation delays from the
                            // current action. The !! operators throw NullPointerException if any
                            // of these is absent.
                            b24.loadMachine(
                                    data.slotMachineServicesResult?.slotMachineBundle!!,
                                    presenter.getCurrentAction()?.slotLeftAnimationDelay!!,
                                    presenter.getCurrentAction()?.slotRightAnimationDelay!!
                            )
                        }

                        val bb = presenter.view
                        if (bb != null) {
                            // setupMachine likewise force-unwraps the reel sprite, the reel
                            // definitions, the image names, three reel colours and the pay table,
                            // so init data without them fails here.
                            bb.setupMachine(
                                    data.slotMachineServicesResult?.slotMachineBundle?.reelSprite!!,
                                    data.slotMachineServicesResult!!.machineResponse?.machine!!.reelDefinitions!!,
                                    data.slotMachineServicesResult!!.framesResponse?.frames!!.hmFrames,
                                    data.slotMachineServicesResult!!.machineResponse!!.machine!!.imageNames!!,
                                    presenter.getCurrentAction()?.slotReelColor1!!,
                                    presenter.getCurrentAction()?.slotReelColor2!!,
                                    presenter.getCurrentAction()?.slotReelColor3!!,
                                    data.slotMachineServicesResult!!.payTable!!
                            )
                        }

                        val bb6 = presenter.view
                        if (bb6 != null) {
                            bb6.setLifeFeed(data.slotMachineServicesResult?.lifeFeedManager!!)
                        }

                        val b2 = presenter.view
                        if (b2 != null) { b2.setGameInfoIcons(data.trackerIcons!!) }

                        val b29 = presenter.view
                        // The initial counter uses remainingSpins, which was just copied from
                        // roundInfo.
                        b29?.setInitialSpinCounterAndScore(presenter.remainingSpins, data.roundInfo?.roundScore ?: 0)

                        val b3 = presenter.view
                        if (b3 != null) {
                            // The sweep entry state follows the same rule as in the spin path, but
                            // uses the init-data totals and the formatted drawing prize, which is
                            // 0 when absent.
                            b3.setSweepEntryState(
                                    data.tournamentInfo?.tournamentScore ?: 0,
                                    data.tournamentInfo?.tournamentTokens ?: 0,
                                    presenter.topTokenEntryTokenScore,
                                    data.tournamentInfo?.tournamentDailyTokens ?: 0,
                                    StringUtils.formatNumber(data.tournamentInfo?.todayDrawingPrize ?: 0L),
                                    data.roundInfo?.roundNumber ?: 0,
                                    if (presenter.completedToday <= 0 && presenter.sweepsEntryEnabled) {
                                        if (presenter.round == 1) SlotMachinesView.SweepEntryState.PENDING else SlotMachinesView.SweepEntryState.SUBMITTED
                                    } else {
                                        SlotMachinesView.SweepEntryState.NO_SHOW
                                    }
                            )
                        }

                        // The slider's clock counts down the day's play, to midnight (as the lobby's does).
                        presenter.view?.setTimer(presenter.mMyTrueTime.millisUntilMidnight)

                        // The machine is shown only after every earlier setup call has run.
                        val p11f2 = presenter.view
                        if (p11f2 != null) {
                            p11f2.showSlotMachine()
                        }
                    }

                    // A round mismatch at init shows the glitch pop-up, with a callback that
                    // re-runs initialisation.
                    GlitchType.WRONG_ROUND ->{
                        val callBack = SlotMachinesPresenterImpl.InitSlotMachineCallBack(presenter)
                        val b = presenter.view
                        if (b != null) { b.showGlitchPopUp(
                                data.tournamentInfo?.tournamentScore ?: 0,
                                callBack
                            )}
                    }

                    else ->{
                        // Every other glitch type ends with a general-error dialog with an "OK"
                        // button and a callback.
                        val callback2 = SlotMachinesPresenterImpl.InitSlotMachineCallback2(presenter)
                        presenter.view?.showActionDialog(
                            ERRORS.UNKNOWN_GENERAL_ERROR.value,
                            "OK",
                            callback2
                        )
                    }
                }
            }

            else ->{val e = (value as Throwable?)
                // Any caseIndex outside 0 to 9 is treated as an error stream and needs a non-null
                // Throwable.
                presenter.processError(e!!)
            }
        }
    }
}
