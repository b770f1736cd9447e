/*
 * Builds an AppWallResult as one chained Single: it fetches EMH credentials, then uses them to
 * fetch the scoreboard, then optionally fetches the available offers. The method is a default
 * implementation in an interface, so classes that implement it inherit it. It holds no state, and
 * every service it uses is passed in by the caller. An error at any step, including
 * MissingOffersException, ends the Single with that error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.exception.MissingOffersException
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.utils.ktx.toV2Single

interface GetAppsAndScoreBoard {
    fun getAppsAndScoreBoard(
            newAppWallService: NewAppWallService,
            sessionService: SessionService,
            locationCheckRequired: Boolean,
            checkIfAppIsInstalled: (String) -> Boolean
    ): Single<AppWallResult> {
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMap { credentials ->
            newAppWallService.getScoreboard(credentials).flatMap { scoreBoard ->
                if (locationCheckRequired) {
                    // The install check is passed through to the service, which uses it while
                    // building the list of available offers.
                    newAppWallService.getAvailableAppOffers(checkIfAppIsInstalled).map { offers ->
                        val appsCompleted = scoreBoard.downloadCounter + scoreBoard.pendingCounter

                        // The wall holds five apps; offers fill the slots not taken by downloaded or pending ones
                        val numRequired = 5 - appsCompleted
                        // For example, with 2 downloaded and 1 pending, numRequired is 2, so at
                        // least 2 offers are needed. With 5 already done, numRequired is 0 and an
                        // empty list results.
                        if (offers.size < numRequired) throw MissingOffersException()

                        // The first numRequired offers are taken in the order the service returned
                        // them.
                        val appsRequired = offers.subList(0, numRequired)

                        AppWallResult(scoreBoard, appsRequired)
                    }
                } else {
                    // Without the location check no offers are fetched, so the wall shows only the
                    // scoreboard.
                    Single.just(AppWallResult(scoreBoard, listOf()))
                }
            }
        }
    }
}
