/*
 * Starts an instant-win token game for a stake amount and emits the play result. It fetches EMH
 * credentials and the central business location for the given path, pairs them, passes both to the
 * game service, then adjusts token prize values before emitting the result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.Single

class StartInstantWinGameUseCaseImpl(val sessionService: SessionService, val gameService: GameService) :
    StartInstantWinGameUseCase, CBLUtil {

    /**
     * zip waits for one item from each source. Either source failing fails the whole stream, and
     * then no game is played.
     */
    override fun startGame(amount: Int, path: String?): Observable<TokenGameResult> = Observable.zip(
        sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
        getCentralBusinessLocation(sessionService, path).toV1Single().toObservable(),
        { userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType -> userCredentials to cbl }
    ).flatMap { (credentials: UserCredentials, centralBusinessLocation: BaseLogService.CentralBusinessLocationType) ->
        gameService.playTokenGame(credentials, amount, centralBusinessLocation).map { tokenGameResult: TokenGameResult ->
            // Token prizes are reported multiplied; scale them back down
            tokenGameResult.gameData.prizeValue = if (tokenGameResult.gameData.prizeType.name == "TOKEN") tokenGameResult.gameData.prizeValue / tokenGameResult.tokenMultiplier else tokenGameResult.gameData.prizeValue
            // The result is changed in place and the same instance is emitted. For example, a
            // TOKEN prize of 500 with a multiplier of 10 becomes 50, while other prize types pass
            // through unchanged.
            tokenGameResult
        }
    }
}
