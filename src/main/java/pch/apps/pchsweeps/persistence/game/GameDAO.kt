/*
 * Defines the typed game operations: starting a game, single-entry start, initialising and scoring
 * skill-based games, completing a game and submitting a score for tokens. Every method takes
 * UserCredentials and a CentralBusinessLocationType and returns a Single of a domain model, so
 * building requests and parsing responses is left to implementations.
 */
package pch.apps.pchsweeps.persistence.game

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.model.game.GameCompleteResponse
import pch.apps.pchsweeps.mvp.model.game.GameStartResponse
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameInit
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameSubmit
import pch.apps.pchsweeps.mvp.model.sweeps.SweepResponse

/**
 * Game persistence operations. Nothing runs until the returned Single is subscribed.
 */
interface GameDAO {

    /**
     * The score is passed as a String, so callers must format it before calling.
     */
    fun submitSkillBasedGameScore(userCredentials: UserCredentials,
                                  actionId: String,
                                  securityToken: String,
                                  score: String,
                                  cbl: CentralBusinessLocationType): Single<SkillBasedGameSubmit>

    fun gameComplete(userCredentials: UserCredentials, gameID: String, cbl: CentralBusinessLocationType): Single<GameCompleteResponse>

    fun initSkillBasedGame(userCredentials: UserCredentials, actionId: String, cbl: CentralBusinessLocationType): Single<SkillBasedGameInit>

    /**
     * Takes gameID first and credentials third, unlike the other methods, so check argument order
     * when calling.
     */
    fun submitScoreForTokens(gameID: String,
                             score: String,
                             userCredentials: UserCredentials,
                             cbl: CentralBusinessLocationType): Single<TokenRewardResult>

    /**
     * gameId is an Int here and in startGame, but a String in gameComplete and
     * submitScoreForTokens.
     */
    fun startGameSingleEntry(userCredentials: UserCredentials,
                             gameId: Int,
                             game: String,
                             cbl: CentralBusinessLocationType): Single<GameStartResponse>

    fun startGame(userCredentials: UserCredentials, gameId: Int, cbl: CentralBusinessLocationType): Single<Array<SweepResponse>>
}
