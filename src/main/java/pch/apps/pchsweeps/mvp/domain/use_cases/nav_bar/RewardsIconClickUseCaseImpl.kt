/*
 * Logs a rewards navigation-bar click with a location derived from the session's permission level,
 * exposed as an RxJava 2 Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService.NavigationBarOption
import pch.apps.pchsweeps.utils.ktx.toV1
import pch.apps.pchsweeps.utils.ktx.toV2

internal class RewardsIconClickUseCaseImpl(
    private val sessionService: SessionService,
    private val navigationLogService: NavigationLogService,
) : RewardsIconClickUseCase, CBLUtil {
    /**
     * Nothing runs until subscribed; each permission level goes through
     * getBusinessLocationForUser, its RxJava 1 log Completable runs, and toV2 passes the
     * completion or error to callers.
     */
    override fun onClick(): Completable =
        sessionService.permissionLevel
            .flatMapCompletable {
                navigationLogService.logNavigationBar(NavigationBarOption.REWARDS,
                    getBusinessLocationForUser(it, false)).toV1()
            }.toV2()
}
