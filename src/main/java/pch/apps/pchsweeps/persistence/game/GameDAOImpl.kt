/*
 * Sends game start, skill-based init, score submission and completion requests through gameAPI and
 * turns each Retrofit response into a domain object inside a Single. Each method builds a string
 * map of form fields, calls one gameAPI endpoint with cbl.value, then maps the reply: an HTTP 200
 * body is read as text and parsed with gson, while other codes or parse failures are thrown, and
 * RxJava delivers them as the Single's error. buildStartRequest and buildScoreSubmitRequest are
 * shared, so the two start methods and the two score methods send the same fields and differ only
 * in how they read the reply. Tags supplies fixed names for error log messages.
 */
package pch.apps.pchsweeps.persistence.game

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameCompleteFailedException
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameScoreSubmitionFailedException
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameStartFailedException
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.game.GameCompleteResponse
import pch.apps.pchsweeps.mvp.model.game.GameScoreSubmitResponse
import pch.apps.pchsweeps.mvp.model.game.GameStartResponse
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameInit
import pch.apps.pchsweeps.mvp.model.game.sbg.SkillBasedGameSubmit
import pch.apps.pchsweeps.mvp.model.sweeps.SweepResponse
import pch.apps.pchsweeps.persistence.app_data.AppDataDAO
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.game.exception.RXGameInitException
import pch.apps.pchsweeps.persistence.game.exception.RXGameScoreSubmitException
import pch.apps.pchsweeps.persistence.mid_tier_two.GenericMidTierTwoDAO
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response
import timber.log.Timber

/**
 * Holds gameAPI, appPref and gson for every call; appDataDAO is only passed on to
 * GenericMidTierTwoDAO and is not kept as a property of this class.
 */
class GameDAOImpl(val gameAPI: GameAPI,
				  val appPref: AppPref, val gson: Gson,appDataDAO: AppDataDAO) :
        GenericMidTierTwoDAO(appDataDAO), GameDAO {

    /**
     * Goes through buildScoreSubmitRequest with the given securityToken, so a null or empty token
     * means the SecurityToken field is left out of the request.
     */
    override fun submitSkillBasedGameScore(userCredentials: UserCredentials,
                                           actionId: String,
                                           securityToken: String,
                                           score: String,
                                           cbl: CentralBusinessLocationType): Single<SkillBasedGameSubmit> {
        return buildScoreSubmitRequest(userCredentials, actionId, score, securityToken, cbl)
                .map({ response ->
                    if (response.code() != 200 || response.body() == null) {
                        throw RXGameScoreSubmitException()
                    }
                    try {
                        // The null check above means the !! here cannot fail; if gson returns
                        // null, as it does for an empty body, assigning it to the non-null result
                        // throws inside this try and ends as RxParseException.
                        val result: SkillBasedGameSubmit = gson.fromJson(String(response.body()!!.bytes()), SkillBasedGameSubmit::class.java)
                        result
                    } catch (e: Exception) {
                        // Read or parse errors are first reported through ServiceUtils.handleError
                        // with appPref, then rethrown wrapped, so subscribers see RxParseException
                        // rather than the raw gson or I/O error.
                        ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing the server response", e)
                        throw RxParseException(e)
                    }
                })
    }

    override fun gameComplete(userCredentials: UserCredentials, gameID: String,
                              cbl: CentralBusinessLocationType): Single<GameCompleteResponse> {
        // Fields are built inline here rather than through a shared builder: user fields, the game
        // id, and whatever addPlatformHeaders puts into the same map; addOptionalParams is not
        // called.
        val map = HashMap<String, String>()
        map.put("Emh", userCredentials.email)
        map.put("Gmt", userCredentials.userId)
        map.put("GameId", gameID)
        addPlatformHeaders(map)
        return gameAPI.postComplete(map, cbl.value).map { response ->
            when (response.code()) {
                // Only an exact 200 is a success, so a 204 falls to the else branch. A 200 with no
                // body makes the !! throw inside the try, so it also ends as
                // RxGameCompleteFailedException after handleError logs it.
                200 -> {
                    try {
                        val bytes = response.body()!!.bytes()
                        val json = String(bytes)
                        Timber.d("Game Complete Response: ${json}")
                        gson.fromJson(json, GameCompleteResponse::class.java)
                    } catch (e: Exception) {
                        ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing Game Complete response to ${Tags.completeResponseTag}", e)
                        throw RxGameCompleteFailedException(e)
                    }
                }
                else -> {
                    // Non-200 replies put the error body text from ServiceUtils.getErrorBody into
                    // the exception instead of a cause.
                    val errorBody = ServiceUtils.getErrorBody(response)
                    throw RxGameCompleteFailedException(errorBody)
                }
            }
        }
    }

    override fun initSkillBasedGame(userCredentials: UserCredentials, actionId: String,
                                    cbl: CentralBusinessLocationType): Single<SkillBasedGameInit> {
        // The map gets fixed ClientVersion and DeviceType values, and no other helper adds fields
        // to it before postInit.
        val map = HashMap<String, String>()
        map.put("Emh", userCredentials.email)
        map.put("Gmt", userCredentials.userId)
        map.put("GameId", actionId)
        map.put("ClientVersion", "3.2.0")
        map.put("DeviceType", "Mobile")

        return gameAPI.postInit(map, cbl.value)
                .map { response ->
                    if (response.code() != 200 || response.body() == null) {
                        throw RXGameInitException()
                    }
                    try {
                        // Parse failures are logged and rethrown as RxParseException, not
                        // RXGameInitException, so a bad status and a bad body reach callers as
                        // different error types.
                        gson.fromJson(String(response.body()!!.bytes()), SkillBasedGameInit::class.java)
                    } catch (e: Exception) {
                        ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing the server response", e)
                        throw RxParseException(e)
                    }
                }
    }

    /**
     * Passes a null security token to the shared builder, so the submitted map never has a
     * SecurityToken field.
     */
    override fun submitScoreForTokens(gameID: String,
                                      score: String,
                                      userCredentials: UserCredentials,
                                      cbl: CentralBusinessLocationType): Single<TokenRewardResult> {
        return buildScoreSubmitRequest(userCredentials, gameID, score, null, cbl)
                .map { response ->
                    when {
                        response.code() == 200 -> {
                            // Starts at "0" so that a 200 reply whose body cannot be read or
                            // parsed still yields a result: the catch only logs, and the method
                            // returns TokenRewardResult("0", OK).
                            var tokenPayout = "0"
                            try {
                                val bytes = response.body()!!.bytes()
                                val content = String(bytes)
                                val submitScoreResponse = gson.fromJson(content,
                                        GameScoreSubmitResponse::class.java)
                                tokenPayout = submitScoreResponse.tokenPayout
                                Timber.d("""submitGameScore response ${content}""")
                            } catch (e: Exception) {
                                ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error extractSubmitScoreTokenPayout to ${Tags.scoreSubmitResponseTag}", e)
                            }

                            // Reached for every 200 reply, parsed or not, so the status is always
                            // OK on this path.
                            TokenRewardResult(tokenPayout, TokenRewardResult.Status.OK)
                        }
                        else -> {
                            // Every non-200 code ends in RxGameScoreSubmitionFailedException
                            // carrying the error body text.
                            val error = ServiceUtils.getErrorBody(response)

                            if (error.contains("2006") || error.contains("2008")) {
                                val status = TokenRewardResult.Status.OK
                            }

                            throw RxGameScoreSubmitionFailedException(error)
                        }
                    }
                }
    }

    /**
     * The game string is used only in log messages; the request itself depends on userCredentials,
     * gameId and cbl through buildStartRequest.
     */
    override fun startGameSingleEntry(userCredentials: UserCredentials,
                                      gameId: Int,
                                      game: String,
                                      cbl: CentralBusinessLocationType): Single<GameStartResponse> {

        return buildStartRequest(userCredentials, gameId, cbl).map { response ->
            when (response.code()) {
                // A 200 body is parsed as one GameStartResponse; a missing body or bad JSON is
                // logged and rethrown as RxGameStartFailedException wrapping the cause.
                200 -> {
                    try {
                        val bytes = response.body()!!.bytes()
                        val json = String(bytes)
                        Timber.d("Start Game Response: ${json}")
                        gson.fromJson(json, GameStartResponse::class.java)
                    } catch (e: Exception) {
                        ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing $game response to ${Tags.startResponseTag}", e)
                        throw RxGameStartFailedException(e)
                    }
                }
                else -> {
                    // Non-200 replies throw RxGameStartFailedException built from the error body
                    // string rather than from a cause.
                    Timber.d("%s ERROR Occurred!", game)
                    val errorBody = ServiceUtils.getErrorBody(response)
                    throw RxGameStartFailedException(errorBody)
                }
            }
        }
    }


    /**
     * Sends the same start request as startGameSingleEntry but expects a JSON array; an object
     * body fails gson parsing here and becomes RxGameStartFailedException.
     */
    override fun startGame(userCredentials: UserCredentials, gameId: Int,
                           cbl: CentralBusinessLocationType): Single<Array<SweepResponse>> {
        return buildStartRequest(userCredentials, gameId, cbl).map { response ->
            when (response.code()) {
                200 -> {
                    try {
                        val bytes = response.body()!!.bytes()
                        val json = String(bytes)
                        Timber.d("Start Sweeps Response: ${json}")
                        gson.fromJson(json, Array<SweepResponse>::class.java)
                    } catch (e: Exception) {
                        ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing startSweeps response to ${Tags.sweepResponseTag}", e)
                        throw RxGameStartFailedException(e)
                    }
                }
                else -> {
                    val errorBody = ServiceUtils.getErrorBody(response)
                    throw RxGameStartFailedException(errorBody)
                }
            }
        }
    }


    /**
     * Builds the start request form from the credentials' emh and userId and the game id as
     * decimal text, so 42 is sent as "42", and then lets addPlatformHeaders and addOptionalParams
     * add to the same map.
     */
    fun buildStartRequest(credentials: UserCredentials,
                          gameId: Int,
                          type: CentralBusinessLocationType): Single<Response<ResponseBody>> {

        val params = HashMap<String, String>()
        params.put("Emh", credentials.emh)
        params.put("Gmt", credentials.userId)
        params.put("GameId", gameId.toString())
        addPlatformHeaders(params)

        addOptionalParams(appPref, gson, params, false)

        // Returns the raw Single without subscribing; each caller maps the Response and handles
        // the status code itself.
        return gameAPI.postStart(params, type.value)

    }

    /**
     * Shared by both score-submission methods; securityToken is nullable because
     * submitScoreForTokens has none to send.
     */
    fun buildScoreSubmitRequest(credentials: UserCredentials,
                                gameId: String,
                                score: String,
                                securityToken: String?,
                                type: CentralBusinessLocationType): Single<Response<ResponseBody>> {

        val params = HashMap<String, String>()
        params.put("Emh", credentials.emh)
        params.put("Gmt", credentials.userId)
        params.put("GameId", gameId)
        params.put("Score", score)
        addOptionalParams(appPref, gson, params, false)
        addPlatformHeaders(params)
        // DeviceType is put after the helper calls, so if either helper wrote a DeviceType entry,
        // "Mobile" replaces it in the HashMap.
        params.put("DeviceType", "Mobile")

        // A null or empty token leaves the field out, so SecurityToken is sent only when it has a
        // value.
        if (!securityToken.isNullOrEmpty()) {
            params.put("SecurityToken", securityToken!!)
        }

        return gameAPI.postScoreSubmit(params, type.value)

    }

    /**
     * Fixed names used only to build the messages passed to ServiceUtils.handleError.
     */
    internal object Tags {
        val daoTag = "GameDAOImpl"
        val completeResponseTag = "GameCompleteResponse"
        val scoreSubmitResponseTag = "GameScoreSubmitResponse"
        val startResponseTag = "GameStartResponse"
        val sweepResponseTag = "SweepResponse"
    }
}
