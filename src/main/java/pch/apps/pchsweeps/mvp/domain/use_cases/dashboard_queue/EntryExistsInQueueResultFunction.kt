package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.functions.Function

/**
 * Maps the queue lookup result back onto the path.
 */
class EntryExistsInQueueResultFunction(private val realPathName: String) : Function<Boolean, String> {
    // An empty path tells the caller the entry is already queued
    @Throws(Exception::class)
    override fun apply(isAdded: Boolean): String {
        return if (isAdded) "" else realPathName
    }
}
