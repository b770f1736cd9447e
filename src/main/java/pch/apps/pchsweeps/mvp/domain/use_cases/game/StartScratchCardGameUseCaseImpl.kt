/*
 * Plays a bonus-token scratch card game and emits its result once the related files exist on disk.
 * It first pairs the EMH credentials with the central business location for the given path. That
 * pair drives two parallel streams: app data, and the game play itself. The game stream fetches
 * the prize image, rescales the prize value and logs cash wins. When both streams have emitted,
 * the listed asset files are downloaded from the app's base URL, and only then is the game result
 * passed downstream.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.utils.FileUtils
import pch.apps.pchsweeps.utils.UrlUtils
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import rx.Observable
import timber.log.Timber
import java.io.File

/**
 * Holds the session, app data, game and logging services that start2 chains together.
 */
class StartScratchCardGameUseCaseImpl(
        val mAppDataService: AppDataService,
        val mSessionService: SessionService,
        val mGameService: GameService,
        val mGameLogService: GameLogService
) : StartScratchCardGameUseCase, AppLoadManagerUtil {
    /**
     * directory is used as a raw prefix, so it must end with a path separator, and fileNames must
     * not be null.
     */
    override fun start2(directory: String?, fileNames: ArrayList<String>?, path: String?, quantity: Int): Observable<Any> {
        // Waits for both the credentials and the business location, because each later call needs
        // one or both of them.
        return Observable.zip(
                mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
                getCentralBusinessLocation(mSessionService, path).toV1Single2().toObservable(),
                { userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType -> Pair(userCredentials, cbl) })
                .flatMap {
                    // Both inputs must emit before the combiner runs, so the assets below are
                    // fetched only after the game has been played and logged.
                    Observable.zip(
                            getAppDataObservable(
                                    appDataService = mAppDataService,
                                    isPollRun = false,
                                    isInternal = false,
                                    cbl = it.second
                            ).toV1Observable2(),

                            mGameService.playBonusTokenGame(it.first, quantity, it.second)
                                    .flatMap { tokenGameResult: TokenGameResult ->
                                        val prizeImageUrl = tokenGameResult.gameData.imageUrl.mobile
                                        // If directory is "/d/" and getFileName yields "p.png",
                                        // the prize image is saved to "/d/images/p.png".
                                        val filePath = "${directory}images/${UrlUtils.getFileName(prizeImageUrl)}"
                                        // An image already on disk is reused, and the download
                                        // runs inline on the stream's thread.
                                        if (!File(filePath).exists()) {
                                            FileUtils.downloadFile(0, prizeImageUrl, filePath)
                                        }
                                        // Turns the multiplied total into a per-token value, for
                                        // example 100 with a multiplier of 4 becomes 25.
                                        tokenGameResult.gameData.prizeValue = tokenGameResult.gameData.prizeValue / tokenGameResult.tokenMultiplier
                                        return@flatMap Observable.just(tokenGameResult)
                                    }

                                    .flatMap {
                                        // A null gameData or prizeType fails this check, so the
                                        // result skips logging and goes through unchanged.
                                        if (it.gameData?.prizeType?.name == "CASH") {
                                            // The user's permission level selects the business
                                            // location used for the win log.
                                            mSessionService.permissionLevel.toV2Single2()
                                                    .flatMap { userType: UserTypePermission ->
                                                        mGameLogService.logGameWin(
                                                                source = GameLogService.Source.SCRATCH_CARD,
                                                                amount = it.gameData.dollarValue,
                                                                cbl = getBusinessLocationForUser(userType, false),
                                                                url = it.gameData?.imageUrl?.mobile)
                                                                .onErrorComplete { error: Throwable ->
                                                                    Timber.e(error, "error trying to log CatchAll Win Cash")
                                                                    // Returning true swallows the logging error, so a
                                                                    // failed log still lets the game result through.
                                                                    true
                                                                }
                                                                .andThen(Single.fromCallable { it })
                                                    }.toObservable().toV1Observable2()
                                        } else {
                                            // Non-cash prizes are not logged.
                                            Observable.just(it)
                                        }
                                    },
                            { appLoadManager: AppLoadManager, result ->
                                val baseUrl = appLoadManager.baseUrl

                                // download the files that are not stored locally yet
                                fileNames!!.forEach {
                                    // Local file paths mirror the remote layout, built by
                                    // appending the same relative name to directory and to
                                    // baseUrl.
                                    val filePath = "$directory$it"
                                    val url = "$baseUrl$it"
                                    if (!File(filePath).exists()) {
                                        FileUtils.downloadFile(0, url, filePath)
                                    }
                                }

                                // The app data is used only for its base URL, and the emitted
                                // value is the game result.
                                return@zip result
                            })
                }
    }

}
