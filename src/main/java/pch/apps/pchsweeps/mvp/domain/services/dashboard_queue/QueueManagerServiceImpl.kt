/*
 * Adapts a PendingExecutionQueue to QueueManagerService by wrapping each queue call in an RxJava 2
 * source, so the call runs on subscription and again on each new one. If takeNext returns null,
 * the Maybe completes empty. A null from enqueue or containsPath makes the !! throw, so that
 * Single fails with a NullPointerException. findEntryBundle reads the queue directly and returns
 * at once.
 */
package pch.apps.pchsweeps.mvp.domain.services.dashboard_queue

import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueue
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry

/**
 * The queue is a public val, so other code can reach it without going through these wrappers.
 */
class QueueManagerServiceImpl(
        val mPendingExecutionQueue: PendingExecutionQueue
) : QueueManagerService {

    // region General
    override fun emptyQueue(): Completable =
            Completable.fromAction{ mPendingExecutionQueue.clear() }
    // endregion

    // region Get
    override fun popHead(): Maybe<QueueEntry> = Maybe.fromCallable { mPendingExecutionQueue.takeNext() }
    // endregion

    // region Find
    override fun findEntryBundle(contentPathName: String): Bundle? =
            mPendingExecutionQueue.getLastEntry()?.takeIf {
                // Only the last entry is checked: if an earlier entry has this name but the last
                // does not, null is returned.
                it.contentPathName == contentPathName
            }?.let {
                // Returns the bundle of the matched entry.
                it.bundle
            }
    // endregion

    // region Set
    override fun enqueueEntry(priority: Int, cpName: String, data: Bundle): Single<Boolean> =
            Single.fromCallable { mPendingExecutionQueue.enqueue(priority, cpName, data)!! }
    // endregion

    // region Exists
    override fun isElementInQueue(pendingCP: String): Single<Boolean> = Single.fromCallable { mPendingExecutionQueue.containsPath(pendingCP)!! }
    // endregion
}
