/*
 * Queue item pairing a content path and an optional bundle with a priority; ordering uses only the
 * priority, equality only the path.
 */
package pch.apps.pchsweeps.utils.pending_execution_queue

import android.os.Bundle

class QueueEntry(val priority: Int, val contentPathName: String, val bundle: Bundle?) : Comparable<QueueEntry> {

    // Entries with a higher priority come first.
    override fun compareTo(other: QueueEntry) =
        when {
            // Example: this.priority 5 and other.priority 1 give -1, so the priority 5 entry sorts
            // first.
            other.priority > this.priority -> 1
            other.priority < this.priority -> -1
            else -> 0
        }

    override fun equals(other: Any?) =
        (other as QueueEntry).contentPathName == this.contentPathName
}
