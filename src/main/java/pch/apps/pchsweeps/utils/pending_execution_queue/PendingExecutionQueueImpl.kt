/*
 * Keeps pending content paths with their bundles in a priority queue and hands them out highest
 * priority first, remembering the last one taken. Entries are matched by path alone, so
 * containsPath can probe with a throwaway entry.
 */
package pch.apps.pchsweeps.utils.pending_execution_queue

import android.os.Bundle
import java.util.concurrent.PriorityBlockingQueue
import timber.log.Timber

class PendingExecutionQueueImpl : PendingExecutionQueue {

    private val queue: PriorityBlockingQueue<QueueEntry> = PriorityBlockingQueue()
    /**
     * Set only by a takeNext that finds an entry; clear() leaves it as is.
     */
    private var lastEntry: QueueEntry? = null

    override fun containsPath(contentPath: String): Boolean {
        // The probe's priority 0 and null bundle don't matter, since QueueEntry equality compares
        // only contentPathName.
        return queue.contains(QueueEntry(0, contentPath, null))
    }

    override fun getLastEntry(): QueueEntry? =
        lastEntry

    override fun takeNext(): QueueEntry? {
        var next: QueueEntry? = null
        try {
            // poll() returns null rather than blocking when the queue is empty.
            next = queue.poll()
            if (next != null) {
                lastEntry = next
            }
        } catch (e: Exception) {
            Timber.e(e, "could not retrieve the element from the queue")
        }
        return next
    }


    override fun clear() =
        queue.clear()

    /**
     * Duplicate paths are not rejected, and add on an unbounded PriorityBlockingQueue returns
     * true. Example: enqueue(1, "a") then enqueue(5, "b") makes takeNext return b first, then a.
     * Entries with equal priorities have no guaranteed order.
     */
    override fun enqueue(priority: Int, contentPathName: String, bundle: Bundle) =
        queue.add(QueueEntry(priority, contentPathName, bundle))
                .also {
                    Timber.tag("QUEUE_MANAGER").d("added element: ${"$contentPathName to queue, size: %s"}", queue.size)
                }
}
