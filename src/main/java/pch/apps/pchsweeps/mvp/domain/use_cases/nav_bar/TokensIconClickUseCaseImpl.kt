/*
 * Handles a tokens navigation-bar click by reading the permission level, logging the click with a
 * location derived from that level, and telling the caller whether the user is a guest.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService.NavigationBarOption
import pch.apps.pchsweeps.utils.ktx.toV2Single2

internal class TokensIconClickUseCaseImpl(
    private val sessionService: SessionService,
    private val navigationLogService: NavigationLogService,
) : TokensIconClickUseCase, CBLUtil {

    /**
     * The RxJava 1 permission level becomes an RxJava 2 Single first. The boolean is emitted only
     * after the log Completable finishes, so a failed log surfaces as an error instead of a value.
     * The result is true only for GUEST.
     */
    override fun onClickEvent(): Single<Boolean> =
        sessionService.permissionLevel
            .toV2Single2()
            .flatMap{ userTypePermissions ->
                navigationLogService.logNavigationBar(
                    NavigationBarOption.TOKENS,
                    getBusinessLocationForUser(userTypePermissions, false)
                )
                .toSingle { userTypePermissions == UserTypePermission.GUEST }
            }
}
