/*
 * Declares the tournament operations. Counts, defaults and the drawing prize come back as RxJava 1
 * Singles. Leader boards, user game stats, yesterday's winners, the life feed and spins come back
 * as RxJava 1 Observables. The stats and spin calls take the user's credentials plus tournament
 * and round ids. A spin also passes tokens, the bet amount, and the current normal and free-spin
 * high scores.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner

import rx.Observable
import rx.Single

interface TournamentService {

    fun getActiveTournamentCount(): Single<Long>
    fun getTournamentDefaults(): Single<SlotTournamentDefaultValues>

    fun getAllTimeLeaderBoard(): Observable<MutableList<SpinResultWinner>>
    fun getUserGameStats(
        userCredentials: UserCredentials,
        tournamentId: Int,
        roundId: Int
    ): Observable<UserGameStats>

    fun getDailyYesterdayWinners(tournamentId: Int): Observable<DailyYesterdayWinners>
    fun getLifeFeed(roundId: Int, featuredSpin: Boolean): Observable<LifeFeedManager>
    fun getTournamentLeaderBoard(tournamentId: Int): Observable<MutableList<SpinResultWinner>>

    /**
     * tokens may be null and its element type is open, so an implementation has to handle both.
     */
    fun spinTournamentSlots(
        userCredentials: UserCredentials,
        tournamentId: Int,
        roundId: Int,
        tokens: List<*>?,
        betAmount: Int,
        currentHighScore: Int,
        currentFreeSpinHighScore: Int
    ): Observable<SpinResult>

    /**
     * Today's drawing prize from the tournament defaults.
     */
    fun getTodayDefaultDrawingPrize(): Single<Long>
}
