/*
 * Tracks a rewarded modal accept. It resolves the central business location for the content path
 * through the session service, then logs an ad placement with the given type, provider and unit.
 * Errors from either step are written to Timber and turned into normal completion.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import timber.log.Timber

class LogRewardedModalAcceptUseCaseImpl(private val adLogService: AdLogService, private val sessionService: SessionService) :
    LogRewardedModalAcceptUseCase, CBLUtil {

    override fun track(contentPath: String, adUnit: String, adProvider: AdLogService.AdProvider, adType: AdLogService.AdType): CompletableOnErrorComplete {
        return CompletableOnErrorComplete(
            SingleFlatMapCompletable(getCentralBusinessLocation(sessionService, contentPath)) { cbl: BaseLogService.CentralBusinessLocationType -> // Log Ad Placement
                val adBaseData = AdBaseData(adType, adProvider, adUnit)
                // The accept is recorded as an ad placement, with no action string, unlike the ad
                // start and fail-over loggers, which pass one.
                adLogService.logAdPlacement(adBaseData, contentPath, cbl) }
        ) { error: Throwable ->
            Timber.e(error, "error trying to log ad Rewarded Modal Accept")
            // Because the predicate always returns true, no failure reaches the caller.
            true
        }
    }
}
