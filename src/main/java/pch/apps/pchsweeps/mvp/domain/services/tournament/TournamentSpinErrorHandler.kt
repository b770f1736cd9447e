/*
 * Serves as an RxJava 1 resume function for a failed tournament spin. For an
 * RxTournamentRequestFailure with one of the listed error codes, it returns a replacement stream.
 * Every other error becomes a thrown RxTournamentRequestFailure. Observable<*> lets the branches
 * emit different types: a SpinResult or the mapped game stats.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult

import rx.Observable
import rx.functions.Func1

internal class TournamentSpinErrorHandler(
    val tournamentService: TournamentServiceImpl,
    val userCredentials: UserCredentials,
    val tournamentId: Int,
    val roundId: Int
) : Func1<Throwable, Observable<*>> {

    override fun call(e: Throwable): Observable<*> {
        if (e is RxTournamentRequestFailure) {
            // 1753 ends the spin; 1754 and 1761 fall back to the user's game stats
            return when (e.errorCode) {
                1753 -> Observable.just(SpinResult().apply {
                    isFinalSpin = true
                })
                // The stats lookup uses the credentials, tournament and round given to this
                // handler, so they need to match the failed spin.
                1754, 1761 -> tournamentService.getUserGameStats(
                    userCredentials, tournamentId, roundId
                )
                    .map(TournamentServiceImplProcessErrorForTournamentSpinMapper(tournamentService))
                else -> throw RxTournamentRequestFailure()
            }
        }

        // The original exception is not passed on; callers only see a fresh
        // RxTournamentRequestFailure.
        throw RxTournamentRequestFailure()
    }
}
