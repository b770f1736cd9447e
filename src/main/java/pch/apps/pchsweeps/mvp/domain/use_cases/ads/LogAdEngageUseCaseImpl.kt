/*
 * Logs an ad engagement event through AdLogService. track4 zips the business location for the
 * content path, the attribution source and the promo optional data into one AdditionalData. It
 * then flat-maps that into logAdEngage, together with the ad's type, provider, unit and network
 * name. Unlike the displayed-ad logging there is no revenue check, so every call builds a log
 * request. Errors from any step are written to Timber and turned into completion.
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
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import timber.log.Timber

class LogAdEngageUseCaseImpl(
    private val adLogService: AdLogService,
    private val sessionService: SessionService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService
) : LogAdEngageUseCase, CBLUtil, AppLoadManagerUtil {

    override fun track4(
        adUnit: String,
        contentPath: String,
        action: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        networkName: String?
    ): CompletableOnErrorComplete {
        val single = Single.zip(
            getCentralBusinessLocation(sessionService, contentPath),
            userAttributionService.getAttributionSource(),
            promoService.getOptionalData(),
            Function3 { cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData ->
                AdditionalData(cbl, trackingToken, promoOptionalData)
            }
        )
        // Works like single.flatMapCompletable(...) but is built from the operator class directly;
        // the log call runs only after the zip emits and the returned chain is subscribed.
        val completable = SingleFlatMapCompletable(single, Function<AdditionalData, CompletableSource> { data ->
            val baseData = AdBaseData(
                adType,
                adProvider,
                adUnit,
                networkName
            )

            adLogService.logAdEngage(
                baseData,
                contentPath,
                action,
                data.cbl,
                data.trackingToken,
                data.promoOptionalData
            )
        })
        // Wrapping the chain in CompletableOnErrorComplete gives the concrete return type the
        // interface requires; because the predicate returns true, no error ever reaches the
        // subscriber.
        return CompletableOnErrorComplete(completable, Predicate<Throwable> { e ->
            Timber.e(e, "error trying to log Ad Engage")
            true
        })
    }
}
