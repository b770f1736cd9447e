/*
 * Contract for the guest pre-bank entry count, typed with RxJava's internal operator classes
 * instead of plain Single and Completable.
 */
package pch.apps.pchsweeps.persistence.calvara

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable

interface PreBankCalvaRaEntriesDAO {

    fun getGuestEntries(): SingleFromCallable<Int>

    fun saveEntries(entryCount: Int): CompletableFromAction

    fun clearGuestEntries(): CompletableFromAction

}
