/*
 * Implements ClearQueueUseCase by delegating straight to the queue manager's emptyQueue, with no
 * work added before or after.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Completable

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService

class ClearQueueUseCaseImpl(mQueueManager: QueueManagerService) : ClearQueueUseCase {

    private val queueManagerService: QueueManagerService = mQueueManager

    override fun clearQueue(): Completable {
        return queueManagerService.emptyQueue()
    }

}
