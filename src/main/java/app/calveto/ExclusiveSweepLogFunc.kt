/*
 * Builds, as an RxJava 1 Func1, the Completable that logs an exclusive sweep promo event for one
 * content path. A start event logs the start and then deletes the path's PROMO_ORIGIN property. A
 * complete event only logs completion. Both get the user's business location from the use case,
 * called with false. The RxJava 2 chain is converted to RxJava 1 at the end. A null promo or null
 * promoKey gives an already complete Completable and logs nothing.
 */
package app.calveto

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCaseImpl
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import pch.apps.pchsweeps.utils.ktx.toV2Completable2
import rx.Completable
import rx.functions.Func1

/**
 * This function (implementation of [Func1]) logs the proper exclusive sweep promo event
 * whenever triggered with [PromoProperties] that have a non-null key.
 */
class ExclusiveSweepLogFunc(
    private val useCase: ExclusiveSweepEventsUseCaseImpl,
    private val eventType: ExclusiveSweepLogServiceImpl.EventTypes,
    private val contentPathName: String,
    private val userTypePermission: UserTypePermission
) : Func1<PromoProperties?, Completable> {
    override fun call(promo: PromoProperties?): Completable {
        return if (promo?.promoKey != null) {
            // with makes userTypePermission the receiver, so each this below is the permission,
            // not this function object.
            with(userTypePermission) {
                when (eventType) {
                    ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_START -> {
                        // andThen subscribes to the deletion only after the start log completes;
                        // if logging errors, the property is not deleted.
                        useCase.mExclusiveSweepLogService.logExclusiveSweepStart(
                            contentPathName,
                            promo,
                            useCase.getBusinessLocationForUser(this, false)
                        )
                            .andThen(
                                useCase.mAppDataService.deleteProperty(
                                    contentPathName,
                                    AppDataService.ContentPathProperties.PROMO_ORIGIN
                                ).toV2Completable2()
                            )
                    }
                    // Completion also passes the permission itself as a final argument.
                    ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_COMPLETE -> {
                        useCase.mExclusiveSweepLogService.logExclusiveSweepComplete(
                            contentPathName,
                            promo,
                            useCase.getBusinessLocationForUser(this, false),
                            this
                        )
                    }
                }
            }.toV1Completable2()

        } else io.reactivex.Completable.complete().toV1Completable2()
    }
}
