/*
 * Declares a use case that pops the queue head as a Maybe, which can complete with no entry.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Maybe

import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry

interface PopQueueHeadUseCase {
    fun pop(): Maybe<QueueEntry>
}
