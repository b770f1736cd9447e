package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle
import android.text.TextUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

/**
 * Daily cash step of the enqueue chain: the notification check is queued unless the queue lookup
 * found it there already (an empty path).
 */
class CheckForDailyCashNotification(
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<String, Single<Boolean>> {
    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<Boolean> {
        return if (!TextUtils.isEmpty(realPathName)) {
            Timber.tag("QUEUE_MANAGER").d("Adding Daily Cash Notification check to Dashboard Queue")
            useCase.addToQueue(realPathName, Bundle.EMPTY, appLoadManager, queueKey)
        } else {
            Timber.tag("QUEUE_MANAGER").d("Not Adding Daily Cash Notification to the queue(Already added)")
            Single.just(false)
        }
    }
}
