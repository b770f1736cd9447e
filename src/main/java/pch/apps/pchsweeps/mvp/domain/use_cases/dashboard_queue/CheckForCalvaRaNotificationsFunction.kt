/*
 * As one step of the dashboard queue chain, this turns a path name into a Single that tells
 * whether the grand prize notification was queued; it reads the prize history first, then queues
 * through the shared use case.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle
import android.text.TextUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

/**
 * Grand prize notifications step of the enqueue chain: queued only for a path not queued yet (not
 * empty) and while grand prize is enabled.
 */
class CheckForCalvaRaNotificationsFunction(
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<String, Single<Boolean>> {
    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<Boolean> {
        Timber.d("checkForCalvaRaNotifications realPathName $realPathName")
        return if (!TextUtils.isEmpty(realPathName)) {
            // The prize history load emits whether grand prize is enabled, and flatMap waits for
            // that answer before queueing; if the load fails, the returned Single fails and
            // nothing is queued.
            useCase.calvaRaService.loadPrizeHistory().flatMap { isCalvaRaEnabled ->
                if (isCalvaRaEnabled) {
                    Timber.tag("QUEUE_MANAGER").d("Grand Prize Notification added to queue!!")
                    useCase.addToQueue(realPathName, Bundle.EMPTY, appLoadManager, queueKey)
                } else {
                    Timber.tag("QUEUE_MANAGER").d("CalvaRa Notification added to queue, isCalvaRaEnabled disabled!!")
                    // False tells the chain that nothing was queued, without raising an error.
                    Single.just(false)
                }
            }
        } else {
            Timber.tag("QUEUE_MANAGER").d("Not Adding DP Notification to the queue(Already added)")
            Single.just(false)
        }
    }
}
