/*
 * Logs the start of splash loading. It reads the session's user permissions, derives a location
 * value from them through the inherited CBLUtil helper, and passes that value to the splash log
 * service.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class TrackInitSplashUseCaseImpl(
    private val sessionService: SessionService,
    private val splashLogService: SplashLogService,
) : TrackInitSplashUseCase, CBLUtil {
    override fun track(): Completable {
        // Nothing is read or logged until the returned Completable is subscribed.
        return sessionService.userPermissions.toV2Single2().flatMapCompletable { permission ->
            val type = getBusinessLocationForUser(permission, false)
            splashLogService.loadingStart(type)
        }
    }
}
