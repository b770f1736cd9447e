/*
 * Declares the game calls: completing a game, submitting picks, posting a result, playing token
 * and bonus token games, fetching sweeps, and playing or describing skill-based games. Every
 * method takes UserCredentials and a CentralBusinessLocationType location. Each returns an RxJava
 * 1 rx.Observable, not the io.reactivex Single and Completable used by the other services here, so
 * the two kinds cannot be chained directly.
 */
package pch.apps.pchsweeps.mvp.domain.services.game

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.game.GameCompleteResponse
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult
import pch.apps.pchsweeps.mvp.model.sweeps.SweepResponse
import rx.Observable

interface GameService {

    fun completeGame(userCredentials: UserCredentials, gameId: String, location: BaseLogService.CentralBusinessLocationType): Observable<GameCompleteResponse>

    fun submitPicks(userCredentials: UserCredentials, picks: List<Int>, location: BaseLogService.CentralBusinessLocationType): Observable<Boolean>

    fun postGameResult(gameId: String, gameResult: String, userCredentials: UserCredentials, location: BaseLogService.CentralBusinessLocationType): Observable<TokenRewardResult>

    /**
     * Same parameters and result type as playBonusTokenGame; only the method differs.
     */
    fun playTokenGame(userCredentials: UserCredentials, tokensIn: Int, location: BaseLogService.CentralBusinessLocationType): Observable<TokenGameResult>

    fun playBonusTokenGame(userCredentials: UserCredentials, tokensIn: Int, location: BaseLogService.CentralBusinessLocationType): Observable<TokenGameResult>

    fun fetchSweeps(userCredentials: UserCredentials, sweepsIn: Int, location: BaseLogService.CentralBusinessLocationType): Observable<Array<SweepResponse>>

    fun playSkillBasedGame(userCredentials: UserCredentials, alias: String, securityToken: String, gameTypeDetail: String, location: BaseLogService.CentralBusinessLocationType): Observable<SkillBasedGameResult>

    fun getSkillBasedGameDetails(userCredentials: UserCredentials, gameName: String, location: BaseLogService.CentralBusinessLocationType): Observable<SkillBasedGameDetails>
}
