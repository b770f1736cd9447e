/*
 * Logs that the offer popup was displayed, following the same steps as the close handler: the
 * permission level comes from the session, then the business location is derived, then the log
 * call is made with the content path and wall type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class AppWallFyberShownUseCaseImpl(
    private val appWallLogService: AppWallLogService,
    private val sessionService: SessionService
) : AppWallFyberShownUseCase, CBLUtil {

    /**
     * The inferred return type is SingleFlatMapCompletable, matching the interface, and nothing is
     * logged until it is subscribed to.
     */
    override fun onShownEvent(
        currentContentPath: String
    ) = SingleFlatMapCompletable(
            sessionService.permissionLevel
                    .toV2Single2()
    ) { permissions: UserTypePermission ->
        val location = getBusinessLocationForUser(permissions, false)
        appWallLogService
            .logOfferPopupDisplayed(currentContentPath, location, AppWallLogService.OfferWallType.FYBER)
    }

}
