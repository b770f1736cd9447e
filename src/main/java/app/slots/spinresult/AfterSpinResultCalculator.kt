/*
 * Decides after one spin whether play just continues, a round ends or the tournament ends, and for
 * both end cases packs a Bundle into a SlotsMachineEvent. The nullable spin result supplies
 * scores, winner lists and counts, the after-spin data supplies remaining spins and multipliers,
 * and the default values fill prizes the result leaves empty. The branch is chosen first by the
 * spins left, then by the result's win count. Fields read with !! throw NullPointerException when
 * missing, so both end branches need a fully filled result.
 */
package app.slots.spinresult

import android.os.Bundle

import java.util.concurrent.Callable

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.mvp.view.SlotMachinesView.TournamentStatus

import timber.log.Timber

/**
 * Calculates what after spin action should happen after a spin call
 * These includes:
 *  - Round finish
 *  - Tournament Finish
 *  - Otherwise carry on
 *
 */
class AfterSpinResultCalculator(
        val spinResult: SpinResult?,
        val afterSpinData: AfterSpinData,
        val defaultValues: SlotTournamentDefaultValues
) : Callable<AfterSpinResult> {

    override fun call(): AfterSpinResult {
        // The label lets code inside the nested with blocks reach the spin result, since there
        // this refers to the Bundle; a null spin result skips everything and yields a NORMAL
        // result with no status passed.
        return spinResult?.run afterSpinResultCalculation@ {
            // Only exactly zero ends the round or tournament; any other count, negative included,
            // falls through to the NORMAL, INPROGRESS result.
            if (afterSpinData.remainingSpinsNumber == 0) {
                // Out of spins: from round 7 on the tournament ends, before that only the round ends
                if ((this.winCount ?: 0) >= 7) {
                    Timber.d("afterSpinCheck tournament end ")

                    // This is the result's own remaining spins, not the zero count that chose this
                    // branch.
                    val remainingSpins = this.remainingSpins!!
                    // Integer division: 30 remaining spins and a tournament multiplier of 10 give
                    // 3 tokens, then a spin number of 50 gives 50 + 3 - 30 = 23 with bonus, and a
                    // round multiplier of 5 gives 23 / 5 = 4 round tokens; a multiplier of 0
                    // throws ArithmeticException.
                    val tournamentTokens = remainingSpins / afterSpinData.tournamentTokenMultiplier
                    val roundTokensWithBonus = this.spinNumber!! + tournamentTokens - remainingSpins
                    val roundTokens = roundTokensWithBonus / afterSpinData.roundTokenMultiplier

                    val primaryWinners = this.primaryWinners
                    val secondaryWinners = this.secondaryWinners
                    // Zero when there are no yesterday winners or the first one has no cash
                    // amount.
                    val yesterdayWinnerCash = secondaryWinners?.firstOrNull()?.cashAmount ?: 0
                    // the default is only used when there is no winner from yesterday
                    val yesterdayCashPrize = if (secondaryWinners?.firstOrNull() == null && yesterdayWinnerCash == 0) {
                        defaultValues.yesterdayCashPrize
                    } else {
                        // A first winner whose cash amount is null yields 0 here rather than the
                        // default.
                        secondaryWinners?.firstOrNull()?.cashAmount?.toLong() ?: 0L
                    }
                    var yesterdayDrawingPrize = this.tertiaryWinners?.firstOrNull()?.cashAmount?.toLong()
                    // Unlike the cash prize, a zero amount also falls back to the default, so a
                    // drawing winner with 0 and a missing drawing winner both show the default
                    // drawing prize.
                    if (yesterdayDrawingPrize == null || yesterdayDrawingPrize == 0L) {
                        yesterdayDrawingPrize = defaultValues.yesterdayDrawingPrize
                    }

                    // Formatted once into text, so the bundle carries a display string rather than
                    // a number.
                    val todaysNightlyDrawingPrize = StringUtils.formatNumber(defaultValues.todayDrawingPrize)

                    val endTournamentBundle = Bundle()
                    // The keys are plain strings that the bundle's reader must ask for exactly,
                    // and several values come from result fields whose names differ from their
                    // keys.
                    with (endTournamentBundle) {
                        // round stuff
                        putInt("roundScore", this@afterSpinResultCalculation.roundNumber!!)
                        putInt("roundTokens", roundTokens)
                        putInt("roundTokensWithBonus", roundTokensWithBonus)
                        putInt("roundNumber", this@afterSpinResultCalculation.winCount!!)

                        // tournament stuff
                        putInt("tournamentScore", this@afterSpinResultCalculation.bonusMultiplier!!)
                        putInt("tournamentTokens", tournamentTokens)
                        putInt("tournamentTokensWithBonus", remainingSpins)

                        // daily stuff
                        putInt("dailyScore", this@afterSpinResultCalculation.jackpotAmount!!)

                        // alltime
                        putInt("allTimeHighScore", this@afterSpinResultCalculation.freeSpinCount!!)

                        // leaderboard
                        val primaryWinnersLeaderboard = primaryWinners?.run { ArrayList(this) } ?: arrayListOf<SpinResultWinner>()
                        // putParcelableArrayList takes an ArrayList, so each list is copied into
                        // one, and a null list becomes an empty one so the key is always present.
                        putParcelableArrayList("leaderBoard", primaryWinnersLeaderboard)

                        // alltime scores
                        val bonusWinners = this@afterSpinResultCalculation.bonusWinners?.run {
                            ArrayList(this)
                        } ?: arrayListOf<SpinResultWinner>()
                        putParcelableArrayList("allTimeleaderBoard", bonusWinners)

                        // yesterdays winners
                        val secondaryWinnersList = secondaryWinners?.run { ArrayList(this) } ?: arrayListOf<SpinResultWinner>()
                        putParcelableArrayList("yesterdayWinners", secondaryWinnersList)

                        val tertiaryWinnersList = this@afterSpinResultCalculation.tertiaryWinners?.run { ArrayList(this) } ?: arrayListOf<SpinResultWinner>()
                        putParcelableArrayList("yesterdaysTopTokenDrawingWinners", tertiaryWinnersList)


                        // cash prizes stuff
                        putLong("todaysCashPrize", this@afterSpinResultCalculation.startTime!!)
                        // toInt keeps only the low 32 bits of the Long, so prizes beyond Int range
                        // do not survive.
                        putInt("yesterdaysCashPrize", yesterdayCashPrize.toInt())
                        // The fallback to 0 applies only when both the result's drawing prize and
                        // the default are null.
                        putInt("yesterdaysDrawingPrize", yesterdayDrawingPrize?.toInt() ?: 0)


                        // Multipliers and the winner count are passed along as given so the
                        // receiver can show how the tokens above were derived.
                        val roundTokensMultiplier: Int = afterSpinData.roundTokenMultiplier // round multiplier
                        val tournamentTokensMultiplier: Int = afterSpinData.tournamentTokenMultiplier // tournament multiplier
                        val tournamentNumberOfWinners: Int = afterSpinData.numOfWinners
                        val dailyTokensEarned = this@afterSpinResultCalculation.totalWinnings!!

                        val tokenForEntry: Int = afterSpinData.topTokenEntryTokenScore

                        putInt("roundTokensMultiplierValue", roundTokensMultiplier)
                        putInt("tournamentTokensMultiplierValue", tournamentTokensMultiplier)
                        putInt("tournamentNumberOfWinners", tournamentNumberOfWinners)
                        putInt("tokensForEntry", tokenForEntry)
                        putInt("dailyTokensEarned", dailyTokensEarned)

                        putString("todaysNightlyDrawingPrize", todaysNightlyDrawingPrize)

                    }
                    // Tournament end reports TOURNAMENT_DONE and carries the TOURNAMENT_END event
                    // with the full bundle.
                    AfterSpinResult(AfterSpinType.END_OF_TOURNAMENT,
                            TournamentStatus.TOURNAMENT_DONE,
                            SlotsMachineEvent(SlotsMachineEvent.Type.TOURNAMENT_END, endTournamentBundle))
                } else {
                    Timber.d("afterSpinCheck round end ")
                    val spinNumber = this.spinNumber!!
                    // Round end divides the plain spin number: 23 spins with a round multiplier of
                    // 5 give 4 round tokens, and the undivided 23 is stored as
                    // roundTokensWithBonus.
                    val roundTokens = spinNumber / afterSpinData.roundTokenMultiplier
                    // True only for a win count of 1 with nothing completed today and sweeps entry
                    // on; && stops before winCount!! when completedToday is not 0.
                    val showSweepsAnimation = afterSpinData.completedToday == 0 && this.winCount!! == 1 && afterSpinData.sweepEntryEnabled
                    val endRoundBundle = Bundle()
                    with (endRoundBundle) {
                        putInt("roundScore", this@afterSpinResultCalculation.roundNumber!!)
                        putInt("roundTokens", roundTokens)
                        putInt("roundTokensWithBonus", spinNumber)
                        putInt("roundNumber", this@afterSpinResultCalculation.winCount!!)
                        putInt("roundTokensMultiplierValue", afterSpinData.roundTokenMultiplier)
                        putInt("tournamentTokensMultiplierValue", afterSpinData.tournamentTokenMultiplier)

                        putInt("tournamentScore", this@afterSpinResultCalculation.bonusMultiplier!!)

                        // Unlike the tournament bundle, the round bundle holds only this
                        // leaderboard list, without all-time, yesterday or drawing winners.
                        val primaryWinnersLeaderboard = primaryWinners?.run {
                            ArrayList(this)
                        } ?: arrayListOf<SpinResultWinner>()
                        putParcelableArrayList("leaderBoard", primaryWinnersLeaderboard)

                        putLong("todaysCashPrize", this@afterSpinResultCalculation.startTime!!)
                        putBoolean("showSweepsAnimation", showSweepsAnimation)


                        val dailyTokensEarned: Int = this@afterSpinResultCalculation.totalWinnings!!
                        val tokenForEntry: Int = afterSpinData.topTokenEntryTokenScore
                        val tournamentNumberOfWinners: Int = afterSpinData.numOfWinners

                        val todaysNightlyDrawingPrize  = StringUtils.formatNumber(defaultValues.todayDrawingPrize)

                        putInt("tournamentNumberOfWinners", tournamentNumberOfWinners)
                        putInt("tokensForEntry", tokenForEntry)
                        putInt("dailyTokensEarned", dailyTokensEarned)
                        putString("todaysNightlyDrawingPrize", todaysNightlyDrawingPrize)
                    }

                    // Round end reports ROUND_DONE with the ROUND_END event and its smaller
                    // bundle.
                    AfterSpinResult(AfterSpinType.END_OF_ROUND,
                            TournamentStatus.ROUND_DONE,
                            SlotsMachineEvent(SlotsMachineEvent.Type.ROUND_END, endRoundBundle))
                }
            } else {
                // Spins remain, so no event is attached and only the INPROGRESS status goes back.
                AfterSpinResult(AfterSpinType.NORMAL, TournamentStatus.INPROGRESS)
            }
        } ?: AfterSpinResult(AfterSpinType.NORMAL)
    }
}
