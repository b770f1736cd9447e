/*
 * Logs an exclusive sweep event. It reads the session's permission level, then the PROMO_ORIGIN
 * property of the given content path. It passes both, along with the event type and path name, to
 * ExclusiveSweepLogFunc, which produces the Completable. At the end, toV2 converts the result into
 * the io.reactivex Completable that the interface returns.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps

import io.reactivex.Completable
import app.calveto.ExclusiveSweepLogFunc
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.utils.ktx.toV2

class ExclusiveSweepEventsUseCaseImpl(
    private val mSessionService: SessionService,
    val mAppDataService: AppDataService,
    val mExclusiveSweepLogService: ExclusiveSweepLogService
) : ExclusiveSweepEventsUseCase {

    /**
     * This use case passes itself as the CBLUtil argument of the log function. If the property
     * value is neither PromoProperties nor null, the cast throws and the returned Completable
     * fails.
     */
    override fun logExclusiveSweepEvent(
        exclusiveSweepEventType: ExclusiveSweepLogServiceImpl.EventTypes,
        contentPathName: String
    ): Completable =
        mSessionService.permissionLevel
            .flatMapCompletable { userType ->
                mAppDataService.observeProperty(contentPathName, AppDataService.ContentPathProperties.PROMO_ORIGIN)
                    .map { it.value as PromoProperties? }
                    .toSingle()
                    .flatMapCompletable(
                        ExclusiveSweepLogFunc(
                            this,
                            exclusiveSweepEventType,
                            contentPathName,
                            userType
                        )
                    )
            }
            .toV2()
}
