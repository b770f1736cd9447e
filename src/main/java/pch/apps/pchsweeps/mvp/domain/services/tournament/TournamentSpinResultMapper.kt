/*
 * Turns a tournament spin response into a SpinResult and joins it with related lookups. call
 * copies reel, pay line, score and winner data into a new SpinResult and builds a prize. It then
 * picks sources for the all-time and daily leader boards and adds yesterday's winners, the time
 * left and the active count, zipping all six through a service mapper. run is a separate use that
 * writes a stored count through a DAO. Which of the two works depends on the runtime type of
 * service.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.functions.Action

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.TournamentPlayResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAOImpl

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

/**
 * As a [Func1], maps a [TournamentPlayResponse] into a [SpinResult] and zips it with the
 * leader boards, yesterday's winners, the time left and the active tournament count.
 * As an [Action], stores the given count through a [PreBankCalvaRaEntriesDAOImpl].
 */
class TournamentSpinResultMapper(
    private val service: Any,
    private val leaderboardLimit: Int
) : Func1<TournamentPlayResponse, Observable<SpinResult>>, Action {

    override fun call(tournamentPlayResponse: TournamentPlayResponse): Observable<SpinResult> {
        // service is Any and is cast to each use, so call needs a TournamentServiceImpl and run
        // needs a PreBankCalvaRaEntriesDAOImpl, or the cast throws.
        val tournamentService = service as TournamentServiceImpl
        //SpinResult
        var spinResult = SpinResult()
        // Each reel result adds one entry, with a null symbol position stored as 0, so list order
        // follows reel order.
        val winningSymbols = arrayListOf<Int>()

        tournamentPlayResponse?.result?.reelResults?.forEach { entry ->
            winningSymbols.add(entry.symbolPosition ?: 0)
        }

        val payLineResults = tournamentPlayResponse.result?.payLineResults

        val payLineCount: Int? = tournamentPlayResponse.result?.payoutResult?.scoreCredited

        val reelDefinitions = tournamentPlayResponse.result?.reelDefinitions

        spinResult.also {
            it.reelPositions = winningSymbols
            it.payLineResults = payLineResults
            it.payLineCount = payLineCount
            it.reelDefinitions = reelDefinitions
            it.spinNumber = tournamentPlayResponse.tokenPayout
            it.roundNumber = tournamentPlayResponse.round?.score
            tournamentPlayResponse.status?.spin
            it.remainingSpins = tournamentPlayResponse.status?.spinsRemaining
            it.totalWinnings = tournamentPlayResponse.tournament?.tokens
            it.bonusMultiplier = tournamentPlayResponse.tournament?.dailyTokens
            it.jackpotAmount = tournamentPlayResponse.tournament?.score
            it.freeSpinCount = tournamentPlayResponse.dailyHighScore
            it.betAmount = tournamentPlayResponse.allTimeHighScore
            it.winCount = tournamentPlayResponse.round?.roundNumber
        }


        // With no leaders in the response, primaryWinners stays null, which sends the daily leader
        // board to the service fetch below.
        tournamentPlayResponse.leaders?.let { leaders ->
            val mappedWinners = leaders.map { inWinner ->
                SpinResultWinner().apply {
                    name = inWinner.name
                    score = inWinner.score
                }
            }

            spinResult.also { it.primaryWinners = mappedWinners }
        }

        // A missing list becomes empty, so secondaryWinners is never null.
        val mappedPrevWinners = tournamentPlayResponse.yesterdaysWinners?.map { inWinner ->
            SpinResultWinner().apply {
                name = inWinner.name
                score = inWinner.score
            }
        } ?: arrayListOf()
        spinResult.also { it.secondaryWinners = mappedPrevWinners }

        val prize = if (tournamentPlayResponse.result?.prize != null) {
            val inPrize = tournamentPlayResponse.result?.prize
            SpinResult.Prize(
                inPrize?.prizeValue,
                inPrize?.code != null && inPrize.code == "CASH",
                inPrize?.claimCode,
                tournamentPlayResponse.result?.winningSpriteSheetPath ?: ""
            ).apply { spriteIconName = "10.png" }
        } else {
            // With no prize in the result, a placeholder of 0, false and empty strings is used, so
            // spinResult.prize is always set.
            SpinResult.Prize(0, false, "", "")
        }

        Timber.d("The prize is %s", prize.value)

        spinResult.prize = prize

        // Null counts read as 0, so a response without them never triggers the all-time leader
        // board fetch.
        val winCount = spinResult.winCount ?: 0
        val remainingSpins = spinResult.remainingSpins ?: 0

        val prizePotCountObserver =
            if (winCount == 7 && remainingSpins == 0) {
                RxJavaInterop.toV1Single(
                    tournamentService.tournamentDao.getAllTimeLeaderBoard(BaseLogService.CentralBusinessLocationType.SLOTS_APP)
                )
                    .toObservable()
                    .map(TournamentServiceImplAllTimeLeaderBoardMapper(tournamentService))
                    .onErrorReturn(TournamentServiceImplAllTimeLeaderBoardErrorMapper())
            } else {
                Observable.just(arrayListOf<SpinResultWinner>())
            }

        val tournamentId = tournamentPlayResponse.tournament?.tournamentId ?: 0
        val mSpinResult = spinResult.primaryWinners

        // Use the daily leader board from the response when possible, else fetch it
        val leaderBoardResponse = if (mSpinResult != null) {
            if ((spinResult.remainingSpins ?: 0) > 0) {
                Observable.just(mSpinResult)
            } else if (mSpinResult.size >= leaderboardLimit) {
                Observable.just(mSpinResult.subList(0, leaderboardLimit))
            } else {
                tournamentService.getDailyLeaderBoard(tournamentId, leaderboardLimit)
            }
        } else {
            tournamentService.getDailyLeaderBoard(tournamentId, leaderboardLimit)
        }

        val dailyWinnersResponse = tournamentService.getDailyYesterdayWinners(tournamentId)

        val spinResultObservable: Observable<SpinResult> =
            Observable.just(spinResult)

        val timeLeft: Observable<Long> = tournamentService.tournamentDao.getTimeLeft().toObservable()

        val tourneyActive = tournamentService.getActiveTournamentCount().toObservable()

        // zip emits only once all six sources have emitted, and spinResultObservable holds one
        // item, so at most one result comes out; an error reaching zip from any source fails it.
        return Observable.zip(
            prizePotCountObserver, spinResultObservable,
            leaderBoardResponse, dailyWinnersResponse,
            timeLeft, tourneyActive,
            TournamentServiceImplProcessSlotMachineResultsResponseMapper(tournamentService)
        )
    }

    override fun run() {
        // Here leaderboardLimit is passed as the guest pre-bank entry value, not used as a list
        // size.
        val preBankCalvaRaEntriesDAO = service as PreBankCalvaRaEntriesDAOImpl

        preBankCalvaRaEntriesDAO.appPref.setCalvaRaUserGuestPreBankEntries(leaderboardLimit)
    }
}
