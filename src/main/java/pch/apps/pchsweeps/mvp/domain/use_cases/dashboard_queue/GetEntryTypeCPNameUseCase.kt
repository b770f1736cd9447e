/*
 * Declares a use case that turns an entry type and an optional path name into a content path name.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.EntryType

interface GetEntryTypeCPNameUseCase {
    fun getEntryTypeCpName(entryType: EntryType, pathName: String?): Single<String>
}
