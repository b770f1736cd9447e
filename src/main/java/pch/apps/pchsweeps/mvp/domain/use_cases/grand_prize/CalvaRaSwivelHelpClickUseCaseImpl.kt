/*
 * Tracks a help click in the grand prize swivel modal. It reads the session's permission level,
 * maps it to a central business location through CBLUtil, and sends a swivel help event through
 * CalvaRaLogService. Nothing runs until the returned Completable is subscribed, and any failure
 * along the way is logged and then turned into normal completion.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class CalvaRaSwivelHelpClickUseCaseImpl(
    val sessionService: SessionService,
    val calvaRaLogService: CalvaRaLogService
) : CalvaRaSwivelHelpClickUseCase, CBLUtil {

    /**
     * The three overrides only forward to CBLUtil's own implementations, so behaviour matches that
     * interface.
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

    override fun onClick(): CompletableOnErrorComplete {
        val completable = sessionService.permissionLevel.toV2Single()
            .flatMapCompletable { userType ->
                val cbl = getBusinessLocationForUser(userType, false)
                // The location is resolved with isToolbarAccessAllowedIfGuest set to false before
                // the event is logged.
                calvaRaLogService.logSwivelHelp(cbl)
            }
        return CompletableOnErrorComplete(completable) {
            Timber.e(it, "Error on Grand Prize swivel modal help click event tracking")
            // Returning true makes every error, whether from the session or the logger, complete
            // the stream instead of propagating to the caller.
            true
        }
    }
}
