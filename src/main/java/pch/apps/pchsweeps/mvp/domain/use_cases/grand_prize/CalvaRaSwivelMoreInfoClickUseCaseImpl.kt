/*
 * Tracks a more-info click on a prize in the grand prize swivel modal. The session's permission
 * level is read, turned into a central business location via CBLUtil, and passed with the prize
 * article name to CalvaRaLogService. Work starts only on subscription, and failures are logged and
 * converted into normal completion.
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

class CalvaRaSwivelMoreInfoClickUseCaseImpl(
    val sessionService: SessionService,
    val calvaRaLogService: CalvaRaLogService
) : CalvaRaSwivelMoreInfoClickUseCase, CBLUtil {

    /**
     * Forwards to CBLUtil's implementation; the two overrides below do the same.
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

    override fun onClick(prizeArticleName: String): CompletableOnErrorComplete {
        val completable = sessionService.permissionLevel.toV2Single()
            .flatMapCompletable { userType ->
                val cbl = getBusinessLocationForUser(userType, false)
                // The article name is passed unchanged to the logger; an empty name is not
                // rejected here.
                calvaRaLogService.logPrizeMoreInfo(prizeArticleName, cbl)
            }
        return CompletableOnErrorComplete(completable) {
            Timber.e(it, "Error on Grand Prize swivel modal more info event tracking")
            // Returning true completes the stream on any error, so callers never see a tracking
            // failure.
            true
        }
    }
}
