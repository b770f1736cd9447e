/*
 * Declares operations on a queue of pending entries: clearing it, taking its head, adding an entry
 * with a priority, name and Bundle, and checking for a path. findEntryBundle alone returns a value
 * directly, not an Rx source.
 */
package pch.apps.pchsweeps.mvp.domain.services.dashboard_queue

import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import pch.apps.pchsweeps.utils.pending_execution_queue.QueueEntry

interface QueueManagerService {

    // General
    fun emptyQueue(): Completable

    // Get
    fun popHead(): Maybe<QueueEntry>

    // Set
    fun enqueueEntry(priority: Int, cpName: String, data: Bundle): Single<Boolean>

    // Find
    fun findEntryBundle(contentPathName: String): Bundle?

    // Exists
    fun isElementInQueue(pendingCP: String): Single<Boolean>
}
