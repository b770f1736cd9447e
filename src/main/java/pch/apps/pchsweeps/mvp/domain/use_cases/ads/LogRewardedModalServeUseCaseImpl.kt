package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

import timber.log.Timber

/**
 * Logs a served rewarded modal by resolving the business location for the content path, then
 * sending an ad load log event.
 */
class LogRewardedModalServeUseCaseImpl(private val adLogService: AdLogService,
                                       private val sessionService: SessionService)
    : LogRewardedModalServeUseCase, CBLUtil {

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

                    // A serve is recorded through logAdLoad, so it counts as an ad load in the log
                    // stream.
                    adLogService.logAdLoad(adBaseData, contentPath, cbl)
                }) { error ->
                    Timber.e(error, "error trying to log ad Rewarded Modal Serve")
                    // Returning true swallows every error after logging it, so failed logging
                    // never interrupts the ad flow that subscribes.
                    true
                }
    }

}
