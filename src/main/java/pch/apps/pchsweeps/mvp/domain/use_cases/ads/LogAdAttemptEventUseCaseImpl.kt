/*
 * Logs an ad attempt by first resolving a central business location for the session and content
 * path, then passing that location along with the ad data and action to the ad log service.
 * getCentralBusinessLocation feeds logAdAttempt, and the returned chain is cold, so nothing is
 * resolved or logged until a caller subscribes. The access and location overrides forward
 * unchanged to the CBLUtil defaults.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

class LogAdAttemptEventUseCaseImpl(
    private val adLogService: AdLogService,
    private val sessionService: SessionService
) : LogAdAttemptEventUseCase, CBLUtil {

    /**
     * Forwards to the CBLUtil default unchanged, as do the two location overrides below.
     */
    override fun canAccess(permission: UserTypePermission): Boolean =
        super.canAccess(permission)

    override fun getBusinessLocationForUser(
        permission: UserTypePermission,
        isFree: Boolean
    ): BaseLogService.CentralBusinessLocationType =
        super.getBusinessLocationForUser(permission, isFree)

    override fun getBusinessLocationForPath(
        path: String,
        permission: UserTypePermission)
            : BaseLogService.CentralBusinessLocationType =
        super.getBusinessLocationForPath(path, permission)

    /**
     * The location Single runs first and logAdDisplay is called only after it succeeds; if
     * location resolution fails, the error goes straight to the subscriber and no display log is
     * made.
     */
    override fun logAdAttempt(
        adBaseData: AdBaseData,
        contentPath: String,
        action: String): SingleFlatMapCompletable<BaseLogService.CentralBusinessLocationType> {
        // Resolve the business location first, then log the attempt with it
        return SingleFlatMapCompletable(
            getCentralBusinessLocation(sessionService, contentPath),
            Function<BaseLogService.CentralBusinessLocationType, CompletableSource> { cbl ->
                adLogService.logAdDisplay(adBaseData, contentPath, action, cbl)
            }
        )
    }

    /**
     * The path may be null here, while logAdAttempt always passes a non-null content path.
     */
    override fun getCentralBusinessLocation(
        service: SessionService,
        path: String?) =
        super.getCentralBusinessLocation(service, path)
}
