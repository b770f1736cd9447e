package pch.apps.pchsweeps.mvp.domain.services.calvara

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAO

/**
 * Thin pass-through to the DAO; each call returns the DAO's Rx source unchanged, except that
 * adding saves the held count plus the new entries.
 */
class PreBankCalvaRaEntriesServiceImpl (
        private val preBankCalvaRaEntriesDAO: PreBankCalvaRaEntriesDAO
) : PreBankCalvaRaEntriesService {

    /**
     * The count is read from the DAO's guest entries.
     */
    override fun getPreBankEntryCount(): Single<Int> = preBankCalvaRaEntriesDAO.getGuestEntries()

    override fun addPreBankEntries(count: Int): Completable = preBankCalvaRaEntriesDAO.getGuestEntries().flatMapCompletable { preBankCalvaRaEntriesDAO.saveEntries(it + count) }

    override fun clearPreBankEntries(): Completable = preBankCalvaRaEntriesDAO.clearGuestEntries()
}
