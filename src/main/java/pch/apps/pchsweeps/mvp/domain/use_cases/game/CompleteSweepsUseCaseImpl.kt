/*
 * Reports a finished sweepstakes game to the server. It loads the app's content for the given path
 * and turns the number of completed Sweepstakes entries into a string. Once EMH credentials and
 * the central business location have both arrived, it posts that count with the game id through
 * the game service. The token reward comes back wrapped in a SweepsResultImpl.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.game.TokenRewardResult
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Observable
import rx.Single
import timber.log.Timber

class CompleteSweepsUseCaseImpl(
    val appDataService: AppDataService,
    val sessionService: SessionService,
    val mGameService: GameService
) : CompleteSweepsUseCase,
    AppLoadManagerUtil {

    override fun completeSweeps(gameId: String, path: String?): Observable<SweepsResult> {
        val obsSweepsNum = getAppLoadManagerObservable(
            sessionService, appDataService,
            isPollRun = false, isInternal = false,
            currentContentPath = path
        ).toV1Observable().map { appLoadManager: AppLoadManager ->
            val contentList = appLoadManager.contentList
            // contentList is asserted non-null, so a null list makes the map throw and the stream
            // end with an error.
            Timber.d("Content List Size: %s", contentList!!.size)
            // Counting starts at 1. A list holding two Sweepstakes entries with status 3 or 99
            // yields "3", and a list with none yields "1".
            var completed = 1
            for (i in contentList.indices) {
                val pathType = contentList[i].get_pch_app_content_path_type()
                // An entry counts only if its path type equals Sweepstakes, ignoring case; entries
                // with a null path type are skipped.
                if (pathType != null && pathType.equals("Sweepstakes", true)) {
                    // statuses 3 and 99 count as completed
                    val status = contentList[i].get_status()
                    if (status == 3 || status == 99) {
                        completed++
                    }
                }
            }
            val sweepsNum = completed.toString()
            Timber.d("Completed Sweeps: %s", completed)
            sweepsNum
        }
        // The content count is only subscribed inside flatMap, after credentials and location have
        // both emitted, so the app-load request starts only then and runs once for each emitted
        // pair.
        return Observable.zip(
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
            getCentralBusinessLocation(sessionService, path).toV1Single().toObservable(),
            { userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType ->
                Pair(userCredentials, cbl)
            })
            .flatMap { credentialsPair ->
                obsSweepsNum.flatMap { sweepsNum ->
                    mGameService.postGameResult(gameId, sweepsNum, credentialsPair.first, credentialsPair.second)
                        .map { tokenRewardResult: TokenRewardResult -> SweepsResultImpl(tokenRewardResult) }
                }
            }
    }

}
