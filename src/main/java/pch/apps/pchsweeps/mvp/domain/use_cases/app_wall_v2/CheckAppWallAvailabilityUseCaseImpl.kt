/*
 * Decides whether to offer the app wall by zipping three async results: app load data, which holds
 * the daily opt-out limit; the apps and scoreboard; and the count that `countOffers` returns for
 * the EMH credentials. The zipped values go into a `ResultWrapper`. The flatMap then checks the
 * limit and the scoreboard state to choose true or false. Any error from a source, from
 * `singleOrError`, or from a null `appWallConfiguration` becomes false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.utils.ktx.toV2Single

class CheckAppWallAvailabilityUseCaseImpl(
        private val newAppWallService: NewAppWallService,
        private val sessionService: SessionService,
        private val appDataService: AppDataService
) : CheckAppWallAvailabilityUseCase, AppLoadManagerUtil, GetAppsAndScoreBoard {

    /**
     * Example: with a limit of 3 and a count of 2 on an open scoreboard, the result is saved and
     * true is emitted. A count of 3 gives false.
     */
    override fun checkAvailability(
            packageName: String?,
            checkIfAppIsInstalled: (String) -> Boolean
    ): Single<Boolean> = Single.zip(
            getAppLoadManagerObservable(
                    sessionService,
                    appDataService,
                    false,
                    false,
                    currentContentPath = packageName).singleOrError(),
            getAppsAndScoreBoard(newAppWallService, sessionService, true, checkIfAppIsInstalled),
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
                    .flatMap(newAppWallService::countOffers),
            { appData, result, optOutCounter ->
                ResultWrapper(result, appData.appWallConfiguration!!.dailyOptOutLimit, optOutCounter)
            })
            .flatMap {
                // The app wall is offered only below the daily opt-out limit and while the scoreboard is open
                if (it.run { currentOptOutCounter < dailyOptOutLimit }
                        && !it.result.scoreBoard.completed) {
                    // True is emitted only after the save completes, so a failed save also ends as
                    // false.
                    newAppWallService.saveAppWallResult(it.result).andThen(Single.just(true))
                } else {
                    Single.just(false)
                }
            }
            .onErrorReturn { false }

    /**
     * Holds the zipped values together so the decision step can read them.
     */
    data class ResultWrapper(
            val result: AppWallResult,
            val dailyOptOutLimit: Int,
            val currentOptOutCounter: Int)

}
