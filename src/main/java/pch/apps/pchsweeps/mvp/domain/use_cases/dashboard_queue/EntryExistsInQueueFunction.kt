/*
 * Given whether a session is active, resolves the real content path for the entry type and path
 * name, then checks it against the queue through EntryExistsInQueueCheckFunction. The emitted
 * string is the path still to be queued, or empty when there is nothing to queue.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType

import timber.log.Timber

class EntryExistsInQueueFunction(
        private val useCase: EnqueueAllUseCaseImpl,
        private val entryType: EntryType,
        private val realPathName: String
) : Function<Boolean, Single<String>> {

    @Throws(Exception::class)
    override fun apply(isSessionActive: Boolean): Single<String> {
        Timber.tag("QUEUE_MANAGER").d("isSessionActive %s", isSessionActive)
        return if (isSessionActive) {
            useCase.getRealContentPathReference(
                entryType,
                realPathName
            ).flatMap(EntryExistsInQueueCheckFunction(useCase))
        } else {
            // Without an active session nothing gets queued
            Single.just("")
        }
    }
}
