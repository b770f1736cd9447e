/*
 * Records an ad start by building the RxJava operators directly instead of chaining fluent calls.
 * It first resolves the central business location for the content path, then passes the ad data,
 * optional extras and fill rate to the ad log service.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import timber.log.Timber

class LogAdStartUseCaseImpl(private val adLogService: AdLogService, private val sessionService: SessionService) :
    LogAdStartUseCase, CBLUtil {


    override fun track(
        contentPath: String, action: String, adUnit: String, fillRate: Float,
        adProvider: AdLogService.AdProvider, adType: AdLogService.AdType, extraString: String?, extraNumeric: Double?
    ): CompletableOnErrorComplete {
        // The predicate returns true, so any error from the location lookup or the logging call is
        // written to Timber and ends as normal completion; subscribers never see onError.
        return CompletableOnErrorComplete(
            SingleFlatMapCompletable(getCentralBusinessLocation(sessionService, contentPath),
                object : io.reactivex.functions.Function<BaseLogService.CentralBusinessLocationType, CompletableSource> {
                    override fun apply(cbl: BaseLogService.CentralBusinessLocationType): CompletableSource {
                        // extraString and extraNumeric may be null and are passed into the ad data
                        // unchanged.
                        val adBaseData = AdBaseData(adType, adProvider, adUnit, extraString, extraNumeric)
                        // Unlike the interaction logger used for fail-over, this call also carries
                        // fillRate.
                        return adLogService.logAdStart(adBaseData, contentPath, action, fillRate, cbl)    }
                })
        ) { error: Throwable ->
            val errorMessage = "error trying to log Ad Start"
            Timber.e(error, errorMessage)
            true
        }
    }
}
