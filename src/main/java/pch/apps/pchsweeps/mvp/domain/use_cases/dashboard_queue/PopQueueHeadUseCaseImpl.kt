/*
 * Pops the queue head by handing the call straight to the queue manager service.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Maybe

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerService
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry

class PopQueueHeadUseCaseImpl (private val mQueueManager: QueueManagerService)
    : PopQueueHeadUseCase {

    /**
     * Returns the service's Maybe as is, and no scheduler is applied here.
     */
    override fun pop(): Maybe<QueueEntry> =
        mQueueManager.popHead()

}
