/*
 * Contract for adding an entry by path name and an optional priority id.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle
import io.reactivex.Single

interface AddEntryUseCase {
    fun addEntry(data: Bundle, pathName: String, priorityId: String?): Single<*>
    /**
     * Forwards to the full overload with an empty Bundle.
     */
    fun addEntry(pathName: String, priorityId: String? = null) = addEntry(Bundle.EMPTY, pathName, priorityId)
}
