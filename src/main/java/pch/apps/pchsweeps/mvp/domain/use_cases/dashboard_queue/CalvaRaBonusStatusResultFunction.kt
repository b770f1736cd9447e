/*
 * Last step of the CalvaRa bonus check. When the bonus status is ENABLED it queues the entry with
 * no execute params; for any other status it emits false and logs the status it got.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus

import timber.log.Timber

private val TAG = "QUEUE_MANAGER"

class CalvaRaBonusStatusResultFunction(
        private val realPathName: String,
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<CalvaRaBonusStatus, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(bonusStatus: CalvaRaBonusStatus): Single<Boolean> {
        // Only ENABLED queues the entry, and every other status yields false. The Single returned
        // by addToQueue becomes the result of the whole CalvaRa chain.
        return if (bonusStatus == CalvaRaBonusStatus.ENABLED) {
            Timber.tag(TAG).d("CalvaRa Bonus added to queue!!")
            useCase.addToQueue(
                realPathName,
                Bundle.EMPTY,
                appLoadManager, queueKey
            )
        } else {
            Timber.tag(TAG)
                .d("CalvaRa Bonus NOT added to queue, CalvaRa Bonus status: $bonusStatus!!")
            Single.just(false)
        }
    }
}
