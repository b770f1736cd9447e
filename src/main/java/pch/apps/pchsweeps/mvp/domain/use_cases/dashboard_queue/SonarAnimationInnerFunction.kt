/*
 * Second step of the sonar animation check. When the availability flag from the first step is
 * true, the path is queued with no execute params under the queue key; otherwise the result is
 * false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class SonarAnimationInnerFunction(
        private val realPathName: String,
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<Boolean, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(isAnimationOn: Boolean): Single<Boolean> {
        return if (isAnimationOn) {
            Timber.tag("QUEUE_MANAGER").d("Sonar Animation added to queue!!")
            // Bundle.EMPTY is the shared empty Bundle, so the entry is queued without any extra
            // params.
            useCase.addToQueue(
                realPathName,
                Bundle.EMPTY,
                appLoadManager, queueKey
            )
        } else {
            Timber.tag("QUEUE_MANAGER").d("Sonar Animation NOT added to queue")
            Single.just(false)
        }
    }
}
