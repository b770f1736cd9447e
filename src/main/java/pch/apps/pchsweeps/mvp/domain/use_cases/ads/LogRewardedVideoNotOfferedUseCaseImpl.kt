package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

import timber.log.Timber

class LogRewardedVideoNotOfferedUseCaseImpl(
    private val adLogService: AdLogService,
    private val sessionService: SessionService
) : LogRewardedVideoNotOfferedUseCase, CBLUtil {

    override fun track(
        contentPath: String,
        reason: String,
        adUnit: String,
        adProvider: AdLogService.AdProvider,
        adType: AdLogService.AdType
    ): CompletableOnErrorComplete {
        // The business location must resolve before logging; if it errors, nothing is logged and
        // the error is swallowed below.
        return CompletableOnErrorComplete(getCentralBusinessLocation(sessionService, contentPath).flatMapCompletable { cbl ->
            val adBaseData = AdBaseData(
                adType,
                adProvider,
                adUnit
            )

            // Not being offered is recorded as a dismissal carrying the given reason.
            adLogService.logAdDismissal(adBaseData, contentPath, reason, cbl)
        }) { error ->
            Timber.e(error, "error trying to log ad Rewarded Video Not Offered")
            // Returning true turns any error into normal completion after logging it.
            true
        }
    }

}
