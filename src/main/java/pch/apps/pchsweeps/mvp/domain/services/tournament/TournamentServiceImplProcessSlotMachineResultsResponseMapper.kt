/*
 * Fills a spin result from six values in zip order: bonus winners, the result itself, primary
 * winners, yesterday's winners, and the two default prizes. The parameter order must match the
 * sources, because the two winner lists and the two Longs have matching types, so a swap would
 * still compile.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

internal class TournamentServiceImplProcessSlotMachineResultsResponseMapper(val impl: TournamentServiceImpl) : Function6<List<SpinResultWinner>, SpinResult, List<SpinResultWinner>?, DailyYesterdayWinners, Long, Long, SpinResult> {
    override fun invoke( spinResultWinners: List<SpinResultWinner>
                        ,spinResult: SpinResult
                        ,primaryWinners: List<SpinResultWinner>?
                        ,yesterdayWinners: DailyYesterdayWinners
                        ,todayDefaultCashPrize: Long
                        ,todayDefaultDrawingPrize: Long) =
            spinResult.apply {
                this.primaryWinners   = primaryWinners
                this.bonusWinners     = spinResultWinners
                this.startTime        = todayDefaultCashPrize
                // Yesterday's top scorers become the secondary winners and its drawing token
                // earners the tertiary winners.
                this.secondaryWinners = yesterdayWinners.topScorers
                this.tertiaryWinners  = yesterdayWinners.tokenEarnersDrawing
                this.endTime          = todayDefaultDrawingPrize
            }
}
