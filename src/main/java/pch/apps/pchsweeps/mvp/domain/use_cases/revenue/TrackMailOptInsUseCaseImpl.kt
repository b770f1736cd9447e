/*
 * Collects the central business location from the session, the attribution source token and promo
 * optional data, then passes all three to the mail opt-in log service as one Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.revenue

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData

class TrackMailOptInsUseCaseImpl(
    private val sessionService: SessionService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService,
    private val trackMailOptInsLogService: TrackMailOptInsLogService,
) : TrackMailOptInsUseCase, CBLUtil {
    override fun track(): Completable {
        // Zip subscribes to all three Singles and goes on only once each succeeds; the first error
        // fails the Completable and skips logging.
        return Single.zip(
            getCentralBusinessLocationSingle(sessionService, false),
            userAttributionService.getAttributionSource(),
            promoService.getOptionalData()) {
                // AdditionalData only carries the three values from zip to flatMapCompletable.
                cbl, trackingToken, promoOptionalData -> AdditionalData(cbl, trackingToken, promoOptionalData)
        }.flatMapCompletable { result ->
            trackMailOptInsLogService.trackMailOptIns(result.cbl, result.trackingToken, result.promoOptionalData)
        }
    }
}
