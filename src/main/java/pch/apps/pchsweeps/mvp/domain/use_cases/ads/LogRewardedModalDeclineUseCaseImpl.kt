package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

import timber.log.Timber

/**
 * Logs a declined rewarded modal by resolving the business location for the content path, then
 * sending an ad request log event.
 */
class LogRewardedModalDeclineUseCaseImpl(private val adLogService: AdLogService,
                                         private val sessionService: SessionService)
    : LogRewardedModalDeclineUseCase, CBLUtil {

    override fun track(contentPath: String, adUnit: String,
                       adProvider: AdLogService.AdProvider,
                       adType: AdLogService.AdType): CompletableOnErrorComplete {
        return CompletableOnErrorComplete(getCentralBusinessLocation(sessionService, contentPath)
                .flatMapCompletable { cbl ->
                    val adBaseData = AdBaseData(
                            adType,
                            adProvider,
                            adUnit
                    )

                    // A decline is recorded through logAdRequest, not a dedicated decline event,
                    // so reports must read it under ad requests.
                    adLogService.logAdRequest(adBaseData, contentPath, cbl)
                }) { error ->
                    Timber.e(error, "error trying to log ad Rewarded Modal Decline")
                    // Returning true swallows every error after logging it, so a failed lookup or
                    // log call completes normally and never reaches the caller.
                    true
                }
    }

}
