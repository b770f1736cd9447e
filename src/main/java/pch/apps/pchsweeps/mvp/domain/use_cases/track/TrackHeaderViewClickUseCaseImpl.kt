/*
 * Logs a header link tap against the current user's business location, following the same path as
 * the hamburger tracker. The permission level is read once from the session as a v2 Single. It is
 * turned into a business location with isSlotsUser fixed to false. It is then flat-mapped into the
 * completable from navigationLogService.logHeaderLinkTap.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class TrackHeaderViewClickUseCaseImpl(
        private val sessionService: SessionService,
        private val navigationLogService: NavigationLogService
) : TrackHeaderViewClickUseCase, CBLUtil {

    override fun onClickEvent(option: NavigationLogService.HeaderLinkOption): SingleFlatMapCompletable<*> =
            SingleFlatMapCompletable(sessionService.permissionLevel.toV2Single(),
                    Function { permissionLevel: UserTypePermission ->
                        // Fetch the CBL using the permission level
                        val cbl = getBusinessLocationForUser(userTypePermission = permissionLevel, isSlotsUser = false)
                        // This completable becomes the result, so the returned completable
                        // finishes or fails with the log call.
                        navigationLogService.logHeaderLinkTap(headerLinkOption =  option, centralBusinessLocation = cbl)
                    })
}
