/*
 * Turns a path name into the path still to queue. An empty path stays empty without touching the
 * queue. Otherwise the queue is asked, and EntryExistsInQueueResultFunction maps an already queued
 * path to empty.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single
import io.reactivex.functions.Function

class EntryExistsInQueueCheckFunction(private val useCase: EnqueueAllUseCaseImpl) : Function<String, Single<String>> {

    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<String> {
        return if (realPathName.isEmpty()) {
            Single.just("")
        } else useCase.queueManagerService.isElementInQueue(realPathName).map(
            EntryExistsInQueueResultFunction(realPathName)
        )
    }
}
