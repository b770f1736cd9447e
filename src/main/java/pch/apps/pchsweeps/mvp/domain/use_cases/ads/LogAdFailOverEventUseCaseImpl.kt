/*
 * Logs an ad fail-over event. It first resolves the central business location for the content path
 * through the session service. It then asks the ad log service to record an interaction for the
 * given ad unit, always typed as an interstitial from the fixed provider.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData
import timber.log.Timber

class LogAdFailOverEventUseCaseImpl(
        private val adLogService: AdLogService,
        private val sessionService: SessionService
) :
        LogAdFailOverEventUseCase, CBLUtil {

    override fun logFailOverEvent(adUnit: String, contentPath: String, action: String): Completable {
        return getCentralBusinessLocation(sessionService, contentPath)
                .flatMapCompletable { cbl: BaseLogService.CentralBusinessLocationType ->
                    val adBaseData = AdBaseData(AdLogService.AdType.INTERSTITIAL, AdLogService.AdProvider.APP_NEXUS, adUnit)
                    adLogService.logAdInteraction(adBaseData, contentPath, action, cbl)

                }
                .onErrorComplete { error: Throwable ->
                    val errorMessage = "error trying to log AppNexus Interstitial FailOver"
                    Timber.e(error, errorMessage)
                    // Returning true means every error is written to Timber and the Completable
                    // completes normally instead of failing.
                    true
                }
    }
}
