/*
 * Runs the game flows by calling GameDAO, whose RxJava 2 singles are turned into RxJava 1
 * observables that emit one item or an error. Token games and score posts start with the DAO
 * request. Once it answers, a flatMap zips its response with the token balance from
 * TokenBankService and the app data from AppDataService. That yields a result carrying the
 * configured token multiplier and the all-time earned tokens. submitPicks sends one start request
 * per game id and folds the outcomes into a single boolean. No mutable state is kept between
 * calls.
 */
package pch.apps.pchsweeps.mvp.domain.services.game

import hu.akarnokd.rxjava.interop.RxJavaInterop

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameStartFailedException
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.game.GameCompleteResponse
import pch.apps.pchsweeps.mvp.model.game.GameStartResponse
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResult
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameResultImpl
import pch.apps.pchsweeps.mvp.model.sweeps.SweepResponse
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.persistence.game.GameDAO
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV1Observable2

import rx.Observable
import rx.functions.Func3
import rx.functions.FuncN
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * getAppDataObservable, called here with appDataService and two false flags, supplies the
 * AppLoadManager whose v26Config holds the token multiplier used by the token flows.
 */
internal class GameServiceImpl(private val appDataService: AppDataService, private val mTokenBankService: TokenBankService, private val mGameDAO: GameDAO, private val mAppPref: AppPref) : GameService, AppLoadManagerUtil {

    /**
     * Unlike playBonusTokenGame, the mobile image URL is passed on without adding an http: prefix.
     */
    override fun playTokenGame(userCredentials: UserCredentials, accountId: Int, cbl: CentralBusinessLocationType): Observable<TokenGameResult> {
        Timber.d("Sending request to game/start endpoint")
        // "IWE" is the game type sent to startGameSingleEntry. playBonusTokenGame sends "SC" through the same path.
        return startTokenGame(userCredentials, accountId, "IWE", cbl)
    }


    /**
     * Calls the same DAO startGame as submitPicks, but returns the raw SweepResponse array with no
     * balance or config lookup.
     */
    override fun fetchSweeps(userCredentials: UserCredentials, accountId: Int, cbl: CentralBusinessLocationType): Observable<Array<SweepResponse>> {
        Timber.d("Sending request to game/start endpoint")
        return RxJavaInterop.toV1Single(mGameDAO.startGame(userCredentials, accountId, cbl)).toObservable()
    }

    override fun playBonusTokenGame(userCredentials: UserCredentials, accountId: Int, cbl: CentralBusinessLocationType): Observable<TokenGameResult> {
        Timber.d("Sending request to game/start endpoint")
        return startTokenGame(userCredentials, accountId, "SC", cbl)
                .map { tokenGameResult ->
                    val mobileSlotsUrl = tokenGameResult.gameData.imageUrl.mobile
                    // Prefix the image url with http: unless it already starts with http: or https:
                    with(tokenGameResult.gameData.imageUrl) { mobile = if (!mobileSlotsUrl.startsWith("http:") && !mobileSlotsUrl.startsWith("https:")) "http:$mobileSlotsUrl" else mobileSlotsUrl }
                    // The image URL is changed in place on the same result object. An "https:" URL
                    // is left as it is.
                    tokenGameResult
                }
    }

    /**
     * The token balance is only requested after the score submission succeeds. An error from
     * either request ends the stream with that error.
     */
    override fun playSkillBasedGame(
        userCredentials: UserCredentials,
        securityToken: String,
        actionId: String,
        score: String,
        cbl: CentralBusinessLocationType
    ): Observable<SkillBasedGameResult> {
        Timber.d("======================= Submit Skill Based Game Score=======================")
        // The result pairs the all-time earned tokens, widened to Long, with the tokens reported
        // in the score response.
        return RxJavaInterop.toV1Single(mGameDAO.submitSkillBasedGameScore(userCredentials, actionId, securityToken, score, cbl))
            .toObservable()
            .flatMap { gameScore ->
                mTokenBankService.getTokenBalance(userCredentials, cbl)
                    .map { tokenBalance ->
                        SkillBasedGameResultImpl(tokenBalance.earned_alltime.toLong(), gameScore.data.tokens)
                    }
            }
    }

    /**
     * The completion response is passed through unchanged.
     */
    override fun completeGame(userCredentials: UserCredentials, gameId: String, cbl: CentralBusinessLocationType): Observable<GameCompleteResponse> {
        Timber.d("Sending request to game/start endpoint")
        return RxJavaInterop.toV1Single(mGameDAO.gameComplete(userCredentials, gameId, cbl)).toObservable()
    }

    override fun getSkillBasedGameDetails(
        userCredentials: UserCredentials,
        actionId: String,
        cbl: CentralBusinessLocationType
    ): Observable<SkillBasedGameDetails> {
        // The DAO response is only wrapped in SkillBasedGameDetailsImpl, with no other lookups.
        return RxJavaInterop.toV1Single(mGameDAO.initSkillBasedGame(userCredentials, actionId, cbl))
            .toObservable()
            .map { gameDataResponse ->
                SkillBasedGameDetailsImpl(gameDataResponse)
            }
    }

    override fun postGameResult(
        gameId: String,
        score: String,
        userCredentials: UserCredentials,
        cbl: CentralBusinessLocationType
    ): Observable<TokenRewardResult> {
        Timber.d("======================= Submit Game Score =======================")
        // zip emits once after each of its three sources has given an item. If the balance or app
        // data request fails, the whole result fails even though the score was already submitted.
        return RxJavaInterop.toV1Single(mGameDAO.submitScoreForTokens(gameId, score, userCredentials, cbl))
            .toObservable()
            .flatMap { tokenRewardResult ->
                Observable.zip(
                    Observable.just(tokenRewardResult),
                    mTokenBankService.getTokenBalance(userCredentials, cbl),
                    getAppDataObservable(appDataService, false, false, cbl).toV1Observable2(),
                    Func3 { tokenRewardResult1: TokenRewardResult, tokenBalance: TokenBalance, appLoadManager: AppLoadManager ->
                        Timber.d("The token balance is: %s", tokenBalance.balance.toString())
                        // The tokens field is overwritten with the configured multiplier, not the
                        // server's value. Unlike startTokenGame, a multiplier of 0 is kept as 0.
                        // If v26Config is null, !! throws a NullPointerException that fails the
                        // stream.
                        tokenRewardResult1.tokens = appLoadManager.v26Config!!._general.tokenMultiplier
                        // The detail field gets the all-time earned count from the balance,
                        // replacing whatever the reward response held.
                        tokenRewardResult1.detail = tokenBalance.earned_alltime
                        tokenRewardResult1
                    })
            }
    }

    /**
     * Each game id gets its own start request, subscribed on the io scheduler.
     */
    override fun submitPicks(userCredentials: UserCredentials, gameIdList: List<Int>, cbl: CentralBusinessLocationType): Observable<Boolean> {

        val entriesObs = mutableListOf<Observable<Boolean>>()
        // Duplicate ids are not filtered, so the same game id is started once per occurrence.
        for (gameId in gameIdList) {
            entriesObs.add(
                RxJavaInterop.toV1Single(mGameDAO.startGame(userCredentials, gameId, cbl))
                    .toObservable()
                    .map { gameDataResponseArray ->
                        gameDataResponseArray != null && gameDataResponseArray.isNotEmpty()
                    }
                    .onErrorResumeNext { throwable ->
                        handleError(throwable)
                    }.subscribeOn(Schedulers.io())
            )
        }


        // The merged result is true only if every entry is true. For example, outcomes [true,
        // true] give true and [true, false] give false.
        return Observable.zip(entriesObs, mergeSweepEntriesRequest())
    }

    /**
     * Anything that is not an RxGameStartFailedException is rethrown wrapped, so it still fails
     * the zip in submitPicks and is not turned into a boolean.
     */
    private fun handleError(error: Throwable): Observable<Boolean> = when {
        error !is RxGameStartFailedException -> throw RxGameStartFailedException(error)
        // The daily entry limit error (code 1307) maps to true, any other start failure to false
        error.toString().contains("1307") ||
            error.toString().contains("Quantity exceeds the number of entries that this user can submit today") -> Observable.just(true)
        else -> Observable.just(false)
    }

    // Combines the results of all sweeps entries into one
    private fun mergeSweepEntriesRequest(): FuncN<Boolean> = FuncN { results -> results.all { it == true } }

    /**
     * Shared by playTokenGame and playBonusTokenGame, which differ only in the game type string
     * and the bonus URL step.
     */
    private fun startTokenGame(
        credentials: UserCredentials,
        accountId: Int,
        gameType: String,
        centralBusinessLocationType: CentralBusinessLocationType
    ): Observable<TokenGameResult> {
        // Balance and app data are requested only after the start request succeeds. A failure in
        // any of the three fails the returned observable.
        return RxJavaInterop.toV1Single(mGameDAO.startGameSingleEntry(credentials, accountId, gameType, centralBusinessLocationType))
            .toObservable()
            .flatMap { gameResp ->
                Observable.zip(
                    Observable.just(gameResp),
                    mTokenBankService.getTokenBalance(credentials, centralBusinessLocationType),
                    getAppDataObservable(appDataService, false, false, centralBusinessLocationType).toV1Observable2(),
                    Func3 { gameStartResponse: GameStartResponse, tokenBalance: TokenBalance, appLoadManager: AppLoadManager ->

                        val mobileSlotsUrl = gameStartResponse.data.imageUrl.mobile
                        val value = if (mobileSlotsUrl.isEmpty()) "" else mobileSlotsUrl
                        // If v26Config is null, !! throws a NullPointerException that fails the
                        // stream.
                        val multiplier = appLoadManager.v26Config!!._general.tokenMultiplier
                        // A configured multiplier of 0 becomes 1, so 0 gives 1 and 3 stays 3.
                        val finalMultiplier = if (multiplier == 0) 1 else multiplier

                        with(gameStartResponse.data.imageUrl) { mobile = value }

                        Timber.d("The all time tokens is: %s", tokenBalance.earned_alltime)

                        // The result carries the start response's data object itself, so the image
                        // URL set just above is what callers see.
                        TokenGameResult(finalMultiplier, tokenBalance.earned_alltime, gameStartResponse.data)
                    }
                )
            }
    }
}
