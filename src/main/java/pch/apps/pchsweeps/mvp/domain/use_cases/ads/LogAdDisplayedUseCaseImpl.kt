/*
 * Logs an ad-displayed event, with revenue and secondary ad details, through AdLogService. track3
 * first skips calls whose revenue is below zero. It then zips three lookups into one
 * AdditionalData: the business location for the content path, the attribution source and the promo
 * optional data. That data and the ad fields go to logAdSecondaryEvent. Any failure along the way
 * is written to Timber and swallowed, so callers get a Completable that completes.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdSecondaryData
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import timber.log.Timber

class LogAdDisplayedUseCaseImpl(
    private val adLogService: AdLogService,
    private val sessionService: SessionService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService
) : LogAdDisplayedUseCase, AppLoadManagerUtil {

    /**
     * The result never errors: it completes at once for a skipped revenue, or after the log call
     * or its logged failure, and nothing is sent until it is subscribed.
     */
    override fun track3(
        adUnit: String,
        contentPath: String,
        action: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType,
        networkName: String?,
        revenue: Double,
        adFormat: String,
        networkPlacement: String,
        placement: String,
        creativeIdentifier: String,
        revenuePrecision: String,
        dspName: String
    ): Completable {
        // A revenue of 0.0 is still logged; NaN fails the comparison and takes the empty branch,
        // just as -1.5 does.
        val completable: Completable
        // A negative revenue is not logged.
        if (revenue >= 0.0) {
            // zip emits only once all three Singles succeed; if any one errors, the other values
            // are dropped and the error reaches onErrorComplete below.
            completable = Single.zip(
                getCentralBusinessLocation(sessionService, contentPath),
                userAttributionService.getAttributionSource(),
                promoService.getOptionalData(),
                Function3 { cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData ->
                    AdditionalData(cbl, trackingToken, promoOptionalData)
                }
            ).flatMapCompletable { data ->
                val primaryData = AdBaseData(
                    adType,
                    adProvider,
                    adUnit,
                    networkName,
                    revenue
                )

                val secondaryData = AdSecondaryData(
                    adFormat,
                    networkPlacement,
                    placement,
                    creativeIdentifier,
                    revenuePrecision,
                    dspName
                )

                adLogService.logAdSecondaryEvent(
                    primaryData,
                    secondaryData,
                    contentPath,
                    action,
                    data.cbl,
                    data.trackingToken,
                    data.promoOptionalData
                )
            }.onErrorComplete { e ->
                Timber.e(e, "error trying to log ad displayed")
                // Returning true treats every error as handled and turns it into normal
                // completion.
                true
            }
        } else {
            completable = Completable.complete()
        }
        return completable
    }
}
