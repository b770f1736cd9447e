/*
 * Logs grand-prize entry events through default methods that implementers of CBLUtil inherit. Each
 * method returns a Completable that does nothing unless its guard holds. Otherwise it reads the
 * session's permission level, picks a business location and sends one log call. Logging failures
 * are recorded with Timber and then swallowed, so callers can chain these Completables without
 * handling errors.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import timber.log.Timber

interface CalvaRaEventTrackingUtil : CBLUtil {
    fun trackOnEntriesEarned(
        numEntriesEarned: Int,
        pageId: String?,
        sessionService: SessionService,
        calvaRaLogService: CalvaRaLogService
    ): Completable {
        // A count of zero or less completes at once without reading the session or logging.
        return if (numEntriesEarned > 0) {
            sessionService.permissionLevel.toV2Single2()
                .flatMapCompletable { userType ->
                    val businessLocation = pageId?.let {
                        // When pageId is null, the Elvis fallback uses the user-based location
                        // with false. It also does so for any null the path lookup returns.
                        getBusinessLocationForPath(it, userType)
                    } ?: getBusinessLocationForUser(userType, false)
                    calvaRaLogService.logEntryEarned(numEntriesEarned, businessLocation)
                }.onErrorComplete { throwable ->
                    Timber.e(throwable,"error trying to log Grand Prize Entries Earned")
                    // Returning true makes onErrorComplete turn every error into completion.
                    true
                }
        } else Completable.complete()
    }

    fun trackOnMaxEntriesReached(
        calvaRaLogService: CalvaRaLogService,
        sessionService: SessionService,
        maxEntriesReached: Boolean,
        pageId: String?
    ): Completable {
        // When maxEntriesReached is false, the method completes without logging.
        return if (maxEntriesReached) {
            sessionService.permissionLevel.toV2Single2()
                .flatMapCompletable { userType ->
                    val businessLocation = pageId?.let {
                        getBusinessLocationForPath(it, userType)
                    } ?: getBusinessLocationForUser(userType, false)
                    // logMoreWinnersTap sends code 2, which CalvaRaLogAction logs as the max entries
                    // event (GP_ENTRY_EARNED_MAX); logEntryEarnedMax sends the more winners code.
                    return@flatMapCompletable calvaRaLogService.logMoreWinnersTap(businessLocation)
                }.onErrorComplete { error ->
                    Timber.e(error,"error trying to log Grand Prize Entries Max Reached")
                    // Same as above: every error is logged and then completed, so it never reaches
                    // the caller.
                    true
                }
        } else Completable.complete()
    }
}
