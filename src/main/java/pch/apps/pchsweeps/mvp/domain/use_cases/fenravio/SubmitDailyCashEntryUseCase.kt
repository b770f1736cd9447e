/*
 * Declares the use case that submits a Daily Cash entry from optional input.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Completable

interface SubmitDailyCashEntryUseCase {
    fun submitEntry(entryInput: String?): Completable
}
