/*
 * Logs the hub carousel type for the current user. It maps the session's permission level to a
 * carousel type and a business location, then passes both to the hub log service. An error from
 * either the permission source or the log call ends the Completable with that error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.hub_load

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.utils.ktx.toV1Completable

import rx.Completable

class HubLoadEventUseCaseImpl(
    private val mSessionService: SessionService,
    private val mHubLogService: HubLogService
) : HubLoadEventUseCase {

    override fun logHubLoadEvent(): Completable {

        return mSessionService
            .permissionLevel
            .flatMapCompletable { userTypePermission ->

                val carouselType =
                    if (userTypePermission == UserTypePermission.FULL_REG_GOLD || userTypePermission == UserTypePermission.FULL_REG_SILVER) {
                        // Only gold and silver full registration reach FULL_REG; every other
                        // permission level gets MINI_REG_PLUS.
                        HubLogService.CarouselType.FULL_REG
                    } else {
                        HubLogService.CarouselType.MINI_REG_PLUS
                    }

                // This resolves through the CBLUtil interface that HubLoadEventUseCase extends,
                // with the second argument fixed to false.
                val businessLocation =
                    getBusinessLocationForUser(userTypePermission, false)

                // toV1Completable adapts the log call's result into the RxJava 1 Completable that
                // flatMapCompletable requires.
                mHubLogService
                    .logCarouselType(carouselType, businessLocation)
                    .toV1Completable()
            }
    }
}
