/*
 * Queues the grand prize pop up as a special event when the incoming flag is true, and otherwise
 * ends with false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class CalvaRaSpecialEventFunction(
    private val realPathName: String,
    private val queueKey: String,
    private val useCase: EnqueueAllUseCaseImpl,
    private val appLoadManager: AppLoadManager
) : Function<Boolean, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(isSpecialEventEnabled: Boolean): Single<Boolean> {
        return if (isSpecialEventEnabled) {
            Timber.tag("QUEUE_MANAGER").d("Grand Prize Pop Up Special Event added to queue!!")

            // The CalvaRa bonus and sonar steps pass Bundle.EMPTY, but this step builds a fresh
            // Bundle holding EXECUTE_PARAM_SPECIAL_EVENT set to true and hands it to addToQueue
            // with the entry.
            val executeParams = Bundle().also { it.putBoolean(
                "EXECUTE_PARAM_SPECIAL_EVENT", true) }

            useCase.addToQueue(
                    realPathName,
                    executeParams,
                    appLoadManager, queueKey
            )
        } else {
            Timber.tag("QUEUE_MANAGER")
                .d("Grand Prize Pop Up Special Event wasn't added to queue,  Grand Prize Special Event is disabled")
            // False only reports that nothing was queued; a disabled event raises no error.
            Single.just(false)
        }
    }
}
