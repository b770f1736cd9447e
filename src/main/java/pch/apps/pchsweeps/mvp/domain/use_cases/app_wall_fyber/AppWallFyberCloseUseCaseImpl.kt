/*
 * Logs that the offer popup was dismissed. The session's permission level is converted to an
 * RxJava 2 Single and turned into a business location, which is logged with the content path and
 * the wall type. The work is built as a SingleFlatMapCompletable, so nothing runs until it is
 * subscribed to.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class AppWallFyberCloseUseCaseImpl(
    private val appWallLogService: AppWallLogService,
    private val sessionService: SessionService
) : AppWallFyberCloseUseCase, CBLUtil {

    override fun onCloseEvent(
        currentContentPath: String
    ): SingleFlatMapCompletable<*> {
        // If the permission Single fails, the log call is skipped and the error reaches the
        // subscriber.
        return SingleFlatMapCompletable(
                sessionService.permissionLevel
                        .toV2Single2()
        ) { permissions: UserTypePermission ->
            val location = getBusinessLocationForUser(permissions, false)
            appWallLogService
                .logOfferPopupDismissed(
                    currentContentPath,
                    location,
                    AppWallLogService.OfferWallType.FYBER
                )
        }
    }

}
