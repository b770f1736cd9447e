/*
 * Restores the app wall by first loading the scoreboard and the required offers, then loading the
 * app configuration, and merging both into an AppWallConfig. The loading steps come from the
 * GetAppsAndScoreBoard and AppLoadManagerUtil interfaces, which the class implements and feeds
 * with its three services. While mapping the configuration, it also launches the action path
 * through actionPathHelper before it builds the result.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.Scoreboard
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.ActionPathHelper
import timber.log.Timber

class RestoreAppWallUseCaseImpl(
        val newAppWallService: NewAppWallService,
        val sessionService: SessionService,
        val appDataService: AppDataService
) : RestoreAppWallUseCase, GetAppsAndScoreBoard, AppLoadManagerUtil {
    override fun restore(actionPathHelper: ActionPathHelper, contentPath: String, actionName: String, checkIfAppIsInstalled: (String) -> Boolean, presenter: Presenter<*>): Single<AppWallConfig> {
            // Passing true makes the base call fetch offers, so a shortage of offers fails the
            // whole restore with MissingOffersException before any configuration is loaded.
            return getAppsAndScoreBoard(newAppWallService, sessionService, true, checkIfAppIsInstalled).flatMap { result ->
                Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = contentPath)).map {
                    Timber.d("Restoring App Wall")

                    // This launch is a side effect inside map, so it runs on each subscription
                    // that reaches this point.
                    actionPathHelper.launchWithContext(contentPath, actionName, it, presenter)

                    // This is true when downloads grew since the previous count, for example from
                    // 2 to 3, and it makes the scoreboard animate its last entry.
                    val didDownloadNewApps = result.scoreBoard.previousDownloadCounter < result.scoreBoard.downloadCounter

                    val rulesBaseUrl = it.v26Config?._general?.rulesBaseUrl.orEmpty()
                    val rulesPath = it.v26Config?.appWallConfiguration?.rules.orEmpty()
                    // The rules URL is built only when both parts are present, so if either is
                    // missing the result is an empty string rather than a partial URL.
                    val rulesUrl = if (rulesBaseUrl.isNotEmpty() && rulesPath.isNotEmpty()) rulesBaseUrl + rulesPath else ""
                    // The facts link is the rules page with a #facts fragment, so it is empty
                    // whenever the rules URL is empty.
                    val factsUrl = if (rulesUrl.isNotEmpty()) "$rulesUrl#facts" else ""
                    // The badge URL is baseUrl plus the badge path, and a missing configuration or
                    // badge gives an empty string.
                    val appBadgeImageUrl = it.v26Config?.appWallConfiguration?.badgeURL?.let { badge -> it.baseUrl + badge }.orEmpty()

                    // offersCompleted counts only downloads, while the pending apps still take up
                    // wall slots in GetAppsAndScoreBoard.
                    AppWallConfig(
                            scoreboard = Scoreboard(
                                    offersCompleted = result.scoreBoard.downloadCounter,
                                    isAppWallDoneForTheDay = result.scoreBoard.completed,
                                    animateLast = didDownloadNewApps
                            ),
                            offers = result.offers,
                            factsURL = factsUrl,
                            rulesURL = rulesUrl,
                            badgeURL = appBadgeImageUrl
                    )
                }
            }
    }
}
