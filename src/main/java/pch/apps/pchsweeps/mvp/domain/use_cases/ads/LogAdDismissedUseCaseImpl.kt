/*
 * Logs an ad dismissal by collecting three values at once: the business location for the content
 * path, an attribution source used as the tracking token, and promo optional data. These are
 * zipped into AdditionalData, and only then are AdBaseData built and logAdComplete called. Every
 * error in this chain is written to Timber and turned into normal completion, so a subscriber
 * never sees a failure. The other overrides forward to their inherited defaults, and track does
 * not use getAppLoadManagerObservable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData

import timber.log.Timber

class LogAdDismissedUseCaseImpl(
    private val adLogService: AdLogService,
    private val sessionService: SessionService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService
) : LogAdDismissedUseCase, AppLoadManagerUtil {

    override fun canAccess(permission: UserTypePermission) =
        super.canAccess(permission)

    override fun getBusinessLocationForUser(
        permission: UserTypePermission,
        isFree: Boolean
    ) = super.getBusinessLocationForUser(permission, isFree)

    override fun getBusinessLocationForPath(
        path: String,
        permission: UserTypePermission)
            : BaseLogService.CentralBusinessLocationType =
        super.getBusinessLocationForPath(path, permission)

    /**
     * Single.zip emits only when all three sources succeed; if any one fails, the others are
     * disposed and the failure passes on to the error handler at the end.
     */
    override fun track(
        adUnit: String,
        contentPath: String,
        action: String,
        percentWatched: Float,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        providerName: String?,
        revenue: Double?
    ): CompletableOnErrorComplete {
        // Gather business location, tracking token and promo data before logging
        val additionalDataSingle = Single.zip(
            getCentralBusinessLocation(sessionService, contentPath),
            userAttributionService.getAttributionSource(),
            promoService.getOptionalData(),
            Function3 { cbl: BaseLogService.CentralBusinessLocationType,
                        trackingToken: String,
                        promoOptionalData: PromoOptionalData ->
                AdditionalData(cbl, trackingToken, promoOptionalData)
            }
        )
        // AdBaseData is built inside the mapping function, so it exists only once the zipped data
        // arrives. Its argument order (type, provider, unit, provider name, revenue) differs from
        // the parameter order of track.
        val completable = SingleFlatMapCompletable(
            additionalDataSingle,
            Function<AdditionalData, CompletableSource> { result ->
                val baseData = AdBaseData(adType, adProvider, adUnit, providerName, revenue)
                // percentWatched is passed through unchanged, for example 0.5f stays 0.5f, with no
                // range check here.
                adLogService.logAdComplete(
                    baseData,
                    contentPath,
                    action,
                    percentWatched,
                    result.cbl,
                    result.trackingToken,
                    result.promoOptionalData
                )
            }
        )
        // Because the predicate always returns true, any Throwable from the zip or from
        // logAdComplete is logged and then treated as completion.
        return CompletableOnErrorComplete(completable, Predicate<Throwable> { e ->
            Timber.e(e, "error trying to log ad dismiss")
            true
        })
    }

    /**
     * Forwards to the inherited default; track calls it with this class's own session service.
     */
    override fun getCentralBusinessLocation(
        service: SessionService,
        path: String?) =
        super.getCentralBusinessLocation(service, path)

    /**
     * Passes all six arguments unchanged to the AppLoadManagerUtil default.
     */
    override fun getAppLoadManagerObservable(
        sessionService: SessionService,
        appDataService: AppDataService,
        shouldUseZipWith: Boolean,
        shouldCheckDeepLink: Boolean,
        isAuthenticated: Boolean,
        deepLink: String?
    ) = super.getAppLoadManagerObservable(
        sessionService,
        appDataService,
        shouldUseZipWith,
        shouldCheckDeepLink,
        isAuthenticated,
        deepLink
    )
}
