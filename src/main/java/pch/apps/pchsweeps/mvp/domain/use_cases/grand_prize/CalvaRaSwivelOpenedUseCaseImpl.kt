/*
 * Logs the opening of the grand prize swivel modal. On subscription it reads the session
 * permission level, maps the opening scenario to a log open method, resolves the central business
 * location through CBLUtil, and calls logCalvaRaOpen. Unlike the two click use cases, errors are
 * not suppressed here and reach the subscriber.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.OpenCalvaRaSwivelScenario
import pch.apps.pchsweeps.utils.ktx.toV2Single

class CalvaRaSwivelOpenedUseCaseImpl(
    val sessionService: SessionService,
    val calvaRaLogService: CalvaRaLogService
) : CalvaRaSwivelOpenedUseCase, CBLUtil {

    /**
     * Forwards to CBLUtil; so do the next two overrides.
     */
    override fun canAccess(userTypePermission: UserTypePermission): Boolean {
        return super.canAccess(userTypePermission)
    }

    override fun getBusinessLocationForUser(
        userTypePermission: UserTypePermission,
        isToolbarAccessAllowedIfGuest: Boolean
    ): BaseLogService.CentralBusinessLocationType {
        return super.getBusinessLocationForUser(userTypePermission, isToolbarAccessAllowedIfGuest)
    }

    override fun getBusinessLocationForPath(
        slotsPath: String,
        userTypePermission: UserTypePermission
    ): BaseLogService.CentralBusinessLocationType {
        return super.getBusinessLocationForPath(slotsPath, userTypePermission)
    }

    override fun onSwivelModalOpened(scenario: OpenCalvaRaSwivelScenario): CompletableAndThenCompletable {
        val completable = sessionService.permissionLevel.toV2Single()
            .flatMapCompletable { userType ->
                val openMethod = when (scenario) {
                    // Listing every scenario without an else keeps the when exhaustive, so a new
                    // scenario must be mapped here; both automatic variants log as AUTOMATIC, so
                    // the special case is not distinguished in the event.
                    OpenCalvaRaSwivelScenario.AUTOMATIC_SPECIAL,
                    OpenCalvaRaSwivelScenario.AUTOMATIC -> CalvaRaLogService.OpenMethod.AUTOMATIC
                    // An opening through a promo link is recorded as PUSH.
                    OpenCalvaRaSwivelScenario.PROMO_LINK -> CalvaRaLogService.OpenMethod.PUSH
                    OpenCalvaRaSwivelScenario.MANUALLY -> CalvaRaLogService.OpenMethod.MANUAL
                }

                // Guest toolbar access is passed as false, as in the other swivel use cases.
                val cbl = getBusinessLocationForUser(userType, false)
                calvaRaLogService.logCalvaRaOpen(openMethod, cbl)
            }
        // The trailing empty action does nothing, so the result completes exactly when the logging
        // completes.
        return CompletableAndThenCompletable(completable, CompletableFromAction { })
    }
}
