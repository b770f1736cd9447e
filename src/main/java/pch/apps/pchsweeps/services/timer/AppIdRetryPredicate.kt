/*
 * Retry predicate that logs each failure and waits one minute before allowing another attempt, up
 * to a fixed limit.
 */
package pch.apps.pchsweeps.services.timer

import timber.log.Timber

object AppIdRetryPredicate : (Int, Throwable) -> Boolean {
    override fun invoke(retryCount: Int, throwable: Throwable) : Boolean {
        Timber.w("Something went wrong while scheduling automatic alarms. Retry in a minute")
        // Blocks the thread delivering the error for 60,000 ms before deciding.
        Thread.sleep(1000 * 60)
        return retryCount < TimerService.TIME_TO_EXPIRATION_FLOWABLE_RETRY
    }
}
