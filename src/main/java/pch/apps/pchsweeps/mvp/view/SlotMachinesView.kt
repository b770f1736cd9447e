/*
 * Defines the slot machine screen's contract over the base View: machine setup and loading, reels,
 * timers, spin counter and score, sweep entry state, life feed, pay-line and win animations, round
 * and tournament end screens, and several pop-ups. Several pop-ups take callbacks that return
 * Any?, and the one for showGlitchPopUp may be null. Two nested enums give tournament and
 * sweep-entry states; setSweepEntryState takes the latter.
 */
package pch.apps.pchsweeps.mvp.view

import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FrameDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem

interface SlotMachinesView : View {
    /**
     * frameDefinitions is typed as HashMap, not Map, so callers must pass that concrete class.
     */
    fun setupMachine(
        machineId: String,
        reels: List<ReelDefinition>,
        frameDefinitions: HashMap<String, FrameDefinition>,
        denominations: List<String>,
        baseUrl: String,
        paytablesPath: String,
        currency: String,
        paytables: List<PayTableBaseItem>
    )

    /**
     * With Any? as the return type, any lambda can serve as callBack whatever its last expression
     * yields.
     */
    fun showInstaWinPopUp(instaWinAmount: Int, userName: String, callBack: () -> Any?)

    fun showRoundEndScreen(event: SlotsMachineEvent, isTournamentRelaunched: Boolean)

    fun finishWithStatus(statusCode: Int)

    fun setInitialSpinCounterAndScore(spinCounter: Int, score: Int)

    /**
     * reels and rand may be null; spriteIconName and instaWinIconUrl are optional.
     */
    fun setReels(
        reels: List<ReelDefinition>?,
        rand: List<Int>?,
        reelCount: Int,
        spriteIconName: String?,
        instaWinIconUrl: String?
    )

    fun setTimer(timeRemaining: Long)

    fun getCancelStatusCode(): Int

    /**
     * afterSpinLogic is nullable, so the pop-up may close with nothing to run.
     */
    fun showGlitchPopUp(glitchAmount: Int, afterSpinLogic: (() -> Any?)?)

    fun showTournamentExpiredPopUp(callBack: () -> Any?)

    fun showGameOver()

    fun setGameInfoIcons(icons: List<String>)

    fun hideSweepEntry()

    fun setSweepEntryState(
        sweepEntered: Int,
        sweepAvailable: Int,
        iconId: Int,
        nextSweep: Int,
        lastEntryDate: String,
        colorRes: Int,
        entryState: SweepEntryState
    )

    fun setLifeFeed(feed: LifeFeedManager)

    /**
     * state and winningState are IntArrays, which are mutable and passed by reference, so writes
     * by either side are seen by the other.
     */
    fun loadMachine(bundle: SlotMachineBundle, state: IntArray, winningState: IntArray)

    fun showTournamentEndScreen(event: SlotsMachineEvent, isTournamentRelaunched: Boolean)

    fun showSpinError(title: String, message: String)

    fun showWinAnimation(winAmount: Int)

    /**
     * The rules and facts of the current round; either may be empty.
     */
    fun setRulesAndFactsUrls(rulesUrl: String, factsUrl: String)

    enum class TournamentStatus {
        ROUND_DONE,
        INPROGRESS,
        TOURNAMENT_DONE
    }

    /**
     * The only type setSweepEntryState accepts for entryState.
     */
    enum class SweepEntryState {
        NO_SHOW,
        PENDING,
        SUBMITTED
    }

    // The slot machine screen's members, as SlotMachineCustomView implements them
    fun showSlotMachine()

    fun dismissProgressDialog()

    /**
     * The result is nullable, so callers must handle a name that yields no id.
     */
    fun getDrawableId(name: String): Int?

    fun onScoreAnimationStart()

    fun stopLifeFeedUpdates()

    fun stopPayLinesAnimation()

    fun onScoreSheetOpened()

    /**
     * todaysDrawingPrize is a String, while the other pause figures are Ints.
     */
    fun showPauseScreen(
        todaysDrawingPrize: String,
        dailyTokensEarned: Int,
        todaysNightlyPrize: Int,
        drawnPendingEntries: Int,
        lifetimeCumulativeEntries: Int
    )

}
