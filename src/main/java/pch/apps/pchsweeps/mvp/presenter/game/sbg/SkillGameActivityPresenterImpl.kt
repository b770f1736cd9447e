/*
 * Drives a skill game screen by loading game details and submitting final scores through RxJava,
 * then passing the outcome or an error code to the view. getUserGameDetails pairs the EMH
 * credentials with the central business location for the current path, and then uses both to
 * request details for the action id. onGameOver submits the score through the use case. On success
 * it picks a view method by the returned token count and records a tile-complete tracking event.
 * Failures on both paths go through toErrorCode, and every view call uses a safe call, so it is
 * skipped while view is null.
 */
package pch.apps.pchsweeps.mvp.presenter.game.sbg

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.game.SkillBasedGameDetails
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameScoreSubmitionFailedException
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGetUserGameDetailException
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.game.SkillBasedGameOverUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult
import pch.apps.pchsweeps.mvp.presenter.game.BaseGamePresenterImpl
import pch.apps.pchsweeps.mvp.view.game.sbg.SkillGameActivityView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import pch.apps.pchsweeps.utils.ktx.toV2Single

import retrofit2.adapter.rxjava.HttpException

import timber.log.Timber

class SkillGameActivityPresenterImpl(
    pathInterface: ActionPathHelper,
    gameService: GameService,
    sessionService: SessionService,
    skillBasedGameOverUseCase: SkillBasedGameOverUseCase,
    trackWallTileUseCase: TrackWallTileUseCase,
) : BaseGamePresenterImpl<SkillGameActivityView>(pathInterface), SkillGameActivityPresenter,
    CBLUtil {
    /**
     * These fields are filled from the constructor arguments in init and are only read afterwards.
     */
    private val gameService: GameService
    private val sessionService: SessionService
    private val skillBasedGameOverUseCase: SkillBasedGameOverUseCase
    private val trackWallTileUseCase: TrackWallTileUseCase

    init {
        this.gameService = gameService
        this.sessionService = sessionService
        this.skillBasedGameOverUseCase = skillBasedGameOverUseCase
        this.trackWallTileUseCase = trackWallTileUseCase
    }

    /**
     * Picks the code by the first matching type. HTTP and unknown-host failures both map to
     * NETWORK_ERROR, and each of the two game exceptions has its own code. Anything else, for
     * example an IllegalStateException, falls through to UNKNOWN_ERROR.
     */
    private fun toErrorCode(error: Throwable): Int {
        var errorCode: Int
        when (error) {
            is HttpException   // We had non-2XX http error
            , is UnknownHostException -> errorCode = ERRORS.NETWORK_ERROR.value

            is RxGetUserGameDetailException -> {
                errorCode = ERRORS.GET_USER_GAME_DETAILS_ERROR.value
            }

            is RxGameScoreSubmitionFailedException -> {
                errorCode = ERRORS.SUBMIT_GAME_SCORE_ERROR.value
            }

            else -> {
                errorCode = ERRORS.UNKNOWN_ERROR.value
            }
        }
        return errorCode
    }

    override fun getUserGameDetails(actionId: Int) {
        Timber.d("======================= Get User Game Details - Action ID = $actionId =======================")

        // zip waits for one value from both the credential source and the location source, and it
        // fails if either one fails. flatMap starts the details request only after both values
        // exist, because that request needs the credentials as its first argument and the location
        // as its third. The action id is sent as its decimal string, so 42 becomes "42".
        val result =
            Single.zip<UserCredentials, BaseLogService.CentralBusinessLocationType, Pair<UserCredentials, BaseLogService.CentralBusinessLocationType>>(
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single(),
                getCentralBusinessLocation(sessionService, getCurrentPath()),
                { userCredentials: UserCredentials, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType ->
                    Pair<UserCredentials, BaseLogService.CentralBusinessLocationType>(
                        userCredentials,
                        centralBusinessLocationType
                    )
                }).flatMap(
            { pair: Pair<UserCredentials, BaseLogService.CentralBusinessLocationType> ->
                gameService.getSkillBasedGameDetails(
                    pair.first,
                    actionId.toString(),
                    pair.second
                ).toSingle().toV2Single()
            })

        // Subscribing on the io scheduler keeps the credential lookup and the details request off
        // the calling thread.
        subscribeSingle(
            result.subscribeOn(Schedulers.io()),
            { skillBasedGameDetails: SkillBasedGameDetails? ->
                val view = view
                // The lambda's type allows the details to be null, and they are wrapped in
                // SkillBasedGameInfoImpl before they reach the view.
                view?.showGameDetails(SkillBasedGameInfoImpl(skillBasedGameDetails))
            }, { error: Throwable ->
                Timber.e(error, "On getUserGameDetails Error")
                // Every failure ends in showErrorDialog with a code from toErrorCode, so the view gets
                // an error code rather than an exception.
                view?.showErrorDialog(toErrorCode(error))
            })
    }

    override fun onGameOver(
        actionId: Int,
        securityToken: String,
        score: String,
        unadjustedScore: String
    ) {
        Timber.d("=======================On Game Over $securityToken $actionId $score=======================")
        // Only the adjusted score is submitted, and unadjustedScore is kept for the view and for
        // tracking. Results are observed on the main thread so the view calls below run there.
        val obs = skillBasedGameOverUseCase.submitScore(
            actionId,
            securityToken,
            score,
            getCurrentPath()
        ).toV2Observable().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
        // Each emitted result first updates the view and then fires a TILE_COMPLETE tracking event
        // with the tag "SBG", the token count, and unadjustedScore parsed as a Long, so "1200"
        // gives 1200. The tracking is subscribed on its own, so its outcome never changes what the
        // view was shown.
        subscribeObservable<SkillBasedGameResult>(
            obs,
            { result: SkillBasedGameResult ->
                val tokens: Long = result.tokens
                Timber.d("Skill Based Game Over Tokens = $tokens")
                // A positive count, for example 50, shows the full result info. Zero or a negative
                // count shows the plain game info with the count as text, for example "0".
                if (tokens > 0L) {
                    view?.showGameResultInfo(SkillBasedGameResultInfoImpl(result, unadjustedScore))
                    // token game, game over
                } else {
                    view?.showGameInfo(tokens.toString(), unadjustedScore)
                    // not token game, game over
                }

                // Log completed Wall Tile here tokenAmount, scramble path
                trackWallTileUseCase.track(
                    TrackWallTileUseCase.Type.TILE_COMPLETE,
                    getCurrentPath()!!,
                    "SBG",
                    tokens,
                    unadjustedScore.toLong()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).onErrorComplete(
                        { error: Throwable? ->
                            Timber.e(error, "error trying to log token game tile complete")
                            // Returning true swallows every tracking error as completion, so it is
                            // only logged and never reaches showErrorDialog.
                            true
                        }
                    ).subscribe()
            },
            { error: Throwable ->
                Timber.e(error, "Error!")
                // A submission failure of type RxGameScoreSubmitionFailedException becomes
                // SUBMIT_GAME_SCORE_ERROR, while HTTP or unknown-host failures become
                // NETWORK_ERROR.
                view?.showErrorDialog(toErrorCode(error))
            }
        )
    }
}
