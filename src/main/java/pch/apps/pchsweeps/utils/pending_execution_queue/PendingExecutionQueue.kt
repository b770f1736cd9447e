/*
 * Contract for a prioritized queue of content paths with bundles that also exposes the last entry
 * taken.
 */
package pch.apps.pchsweeps.utils.pending_execution_queue

import android.os.Bundle

interface PendingExecutionQueue {
    fun enqueue(priority: Int, contentPathName: String, bundle: Bundle): Boolean?
    fun containsPath(contentPath: String): Boolean?
    fun getLastEntry(): QueueEntry?
    fun takeNext(): QueueEntry?
    fun clear()
}
