package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class CalvaRaMoreWinnersClickUseCaseImpl(
    val sessionService: SessionService,
    val calvaRaLogService: CalvaRaLogService
): CalvaRaMoreWinnersClickUseCase, CBLUtil {

    override fun onMoreWinnersClick(): CompletableOnErrorComplete {
        // The permission level is read anew on each click and turned into an RxJava 2 Single so it
        // can chain into the log call. logEntryEarnedMax sends code 1, which CalvaRaLogAction logs as
        // the more winners event (GP_SWIVEL_MORE_WINNERS).
        val tracking = sessionService.permissionLevel.toV2Single()
            .flatMapCompletable { calvaRaLogService.logEntryEarnedMax(getBusinessLocationForUser(it, false)) }
        // Tracking failures are logged and swallowed so the click never errors
        return CompletableOnErrorComplete(tracking) {
            Timber.e(it, "Error on Grand Prize swivel modal 'See Past Winners' click event tracking")
            // Returning true means every error type completes the stream; none reach the caller.
            true
        }
    }

}
