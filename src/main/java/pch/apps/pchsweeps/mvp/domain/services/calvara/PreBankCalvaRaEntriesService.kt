/*
 * Declares Rx operations to read, add to and clear a held count of prize entries.
 */
package pch.apps.pchsweeps.mvp.domain.services.calvara

import io.reactivex.Completable
import io.reactivex.Single

interface PreBankCalvaRaEntriesService {

    fun getPreBankEntryCount(): Single<Int>

    fun addPreBankEntries(count: Int): Completable

    fun clearPreBankEntries(): Completable
}
