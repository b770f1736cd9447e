/*
 * Works out the Daily Cash notification status for the current session through a chain of checks,
 * any of which can stop early with NOT_APPLICABLE. The authentication flag is read first. Only if
 * it is true is the shared data holder loaded, without a forced refresh, through the inherited
 * loadDataHolder helper. The holder's app load manager then drives a winners load, whose
 * ContestStatus decides whether the final notification-status request, which also needs the
 * holder's user id, is made.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class GetNotificationStatusUseCaseImpl(
    val appDataService: AppDataService,
    val dailyCashService: DailyCashService,
    val sessionService: SessionService
) : GetNotificationStatusUseCase, GetDailyCashServiceData {

    override fun get(contentPathName: String?): Single<NotificationStatus> {
        // Any error from the session, the holder load or the service calls reaches the returned
        // Single as an error and is not mapped to a status.
        return sessionService.isAuthenticated.toV2Single()
            .flatMap { isFullReg ->
                if (!isFullReg) {
                    Timber.d("The user is not full registered. Daily Cash is not available for non full reg users")
                    Single.just(NotificationStatus.NOT_APPLICABLE)
                } else {
                    val data =
                        loadDataHolder(appDataService, sessionService, false, contentPathName)
                    data.flatMap { data ->
                        dailyCashService.loadDailyCashWinners(data.appLoadManager)
                            .flatMap { status ->
                                if (status == ContestStatus.NOT_AVAILABLE) {
                                    Timber.d("There is no DailyCash contest enabled")
                                    Single.just(NotificationStatus.NOT_APPLICABLE)
                                } else {
                                    dailyCashService.getNotificationStatus(
                                        data.credentials.userId, data.appLoadManager
                                    )
                                }
                            }

                    }
                }
            }
    }
}
