/*
 * Stores the guest pre-bank count through AppPref: each method wraps one preference read or write
 * in an RxJava source that runs only when subscribed, and clearing writes zero through the same
 * setter that saveEntries uses.
 */
package pch.apps.pchsweeps.persistence.calvara

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchsweeps.utils.AppPref

class PreBankCalvaRaEntriesDAOImpl(
        val appPref: AppPref
) : PreBankCalvaRaEntriesDAO {

    override fun getGuestEntries(): SingleFromCallable<Int> = SingleFromCallable<Int> { appPref.getCalvaRaUserGuestPreBankEntries() }

    override fun saveEntries(entryCount: Int): CompletableFromAction = CompletableFromAction { appPref.setCalvaRaUserGuestPreBankEntries(entryCount) }

    override fun clearGuestEntries(): CompletableFromAction = CompletableFromAction { appPref.setCalvaRaUserGuestPreBankEntries(0) }

}
