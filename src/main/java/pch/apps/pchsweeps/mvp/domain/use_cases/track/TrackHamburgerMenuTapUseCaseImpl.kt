/*
 * Logs a hamburger menu tap against the current user's business location. The session's permission
 * level is converted to a v2 Single. It is then flat-mapped into the completable that
 * navigationLogService.logHamburgerTap returns. The location always comes from
 * getBusinessLocationForUser with isSlotsUser fixed to false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class TrackHamburgerMenuTapUseCaseImpl(
        private val sessionService: SessionService,
        private val navigationLogService: NavigationLogService
) : TrackHamburgerMenuTapUseCase, CBLUtil {

    /**
     * Nothing is read or logged until the result is subscribed. An error from the permission level
     * ends it with that error and skips logging.
     */
    override fun onTapEvent(option: String): SingleFlatMapCompletable<*> =
            SingleFlatMapCompletable(sessionService.permissionLevel.toV2Single(),
                    Function { permissionLevel: UserTypePermission ->
                        // Fetch the CBL using the permission level
                        val cbl = getBusinessLocationForUser(userTypePermission = permissionLevel, isSlotsUser = false)
                        navigationLogService.logHamburgerTap(optionName = option, centralBusinessLocation = cbl)
                    })
}
