/*
 * Logs queue-clearing errors under the QUEUE_MANAGER tag and also puts the exception in the
 * message.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

internal class QueueClearErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.tag("QUEUE_MANAGER").e(e, "there was an error while clearing the queue: $e")
    }
}
