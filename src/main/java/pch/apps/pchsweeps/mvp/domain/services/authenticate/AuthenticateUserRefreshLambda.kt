/*
 * Re-authenticates the given credentials, then runs detail processing, ticket saving, analytics
 * setup and attribution setup in turn, and finally emits the constant "AUTHENTICATED". Each step
 * starts only after the previous one succeeds, and an error at any point ends the chain with that
 * error.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import rx.Single
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import timber.log.Timber

internal class AuthenticateUserRefreshLambda(
    private val sessionService: SessionServiceImpl,
    private val locationType: BaseLogService.CentralBusinessLocationType,
    private val forceRefresh: Boolean
) : (UserCredentials) -> Single<String> {
    override fun invoke(credentials: UserCredentials): Single<String> {
        Timber.d("Refreshing Auth ticket...")
        // setAnalyticsUserData and setUserAttributionUserData are called as soon as invoke runs,
        // since Kotlin evaluates arguments eagerly; andThen subscribes to their Completables only
        // after the earlier steps complete.
        return sessionService.authenticateWithCredentials(
            credentials,
            null,
            locationType
        ).subscribeOn(Schedulers.io()).flatMap(
            AuthenticateUserProcessDetails(
                sessionService = sessionService,
                forceRefresh = forceRefresh
            )
        ).flatMapCompletable(
            AuthenticateUserSaveTicket(
                sessionService = sessionService
            )
        ).andThen(
            sessionService.setAnalyticsUserData(
                isOldUser = false,
                cbl = locationType
            )
        ).andThen(
            sessionService.setUserAttributionUserData()
        ).andThen(ScalarSynchronousSingle.create("AUTHENTICATED"))
    }
}
