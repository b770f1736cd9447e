/*
 * Completes a game by pairing the EMH credentials with the business location derived from the
 * path, then asking the game service to complete it.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.Single

class CompleteGameUseCaseImpl(
    private val sessionService: SessionService,
    private val gameService: GameService
) : CompleteGameUseCase, CBLUtil {
    /**
     * zip needs one value from each source, and an error from either fails the stream before
     * completeGame runs. gameId must be non-null by then.
     */
    override fun complete(gameId: String?, path: String?): Observable<Boolean> {
        // Pairs the user's credentials with the business location before completing the game.
        return Observable.zip(
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
            getCentralBusinessLocation(sessionService, path).toV1Single2().toObservable(),
            { userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType ->
                Pair(userCredentials, cbl)
            }).flatMap { tuple ->
            gameService.completeGame(tuple.first, gameId!!, tuple.second)
                .map {
                    // Only the isGameComplete flag of each result reaches callers.
                    it.isGameComplete
                }
        }
    }
}
