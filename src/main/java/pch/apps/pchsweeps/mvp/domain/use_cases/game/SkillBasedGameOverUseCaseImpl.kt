/*
 * Submits a skill-based game score when a nonzero wager is given. Credentials and the central
 * business location are zipped into a pair, and the score goes to the game service. The returned
 * token count is combined with the all-time earned balance from the token bank into a
 * SkillBasedGameResultImpl. Without a wager, a default result is emitted and no service is called.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import android.text.TextUtils
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResultImpl
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.Single

class SkillBasedGameOverUseCaseImpl(
    val sessionService: SessionService,
    val mGameService: GameService,
    val mTokenBankService: TokenBankService
) : SkillBasedGameOverUseCase, CBLUtil {

    /**
     * The fourth argument, named path in the interface, is only passed on to
     * getCentralBusinessLocation.
     */
    override fun submitScore(
        score: Int,
        gameId: String?,
        wager: String?,
        isFromEss: String?
    ): Observable<SkillBasedGameResult> {
        var result: Observable<SkillBasedGameResult> = Observable.just(SkillBasedGameResultImpl())
        // TextUtils.isEmpty treats null as empty. So a null, "" or "0" wager keeps the default
        // result, while "50" goes on to play the game.
        if (!TextUtils.isEmpty(wager) && "0" != wager) {
            // The balance is read only after the play call returns. gameId is asserted non-null,
            // so a null id with a nonzero wager ends the stream with an error.
            result = Observable.zip(
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
                getCentralBusinessLocation(sessionService, isFromEss).toV1Single().toObservable(),
                { userCreds: UserCredentials, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType ->
                    Pair(userCreds, centralBusinessLocationType)
                })
                .flatMap { credentialsPair ->
                    mGameService.playSkillBasedGame(
                        credentialsPair.first,
                        gameId!!,
                        score.toString(),
                        wager!!,
                        credentialsPair.second
                    )
                        .flatMap { skillBasedGameResult: SkillBasedGameResult ->
                            mTokenBankService.getTokenBalance(
                                credentialsPair.first,
                                credentialsPair.second
                            ).map { tokenBalance: TokenBalance ->
                                SkillBasedGameResultImpl(
                                    tokenBalance.earned_alltime.toLong(),
                                    skillBasedGameResult.tokens
                                )
                            }
                        }
                }
        }
        return result
    }


}
