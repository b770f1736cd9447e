package pch.apps.pchsweeps.persistence.fenravio

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy

/**
 * Reads and writes are deferred Rx sources that do nothing until subscribed.
 */
interface DailyCashDAO {

    /**
     * The element type is left open, so callers must cast what it emits.
     */
    fun getWinnersInfo(): SingleMap<*, Any>
    fun setCachedValue(username: String, cachedEntries: String): CompletableFromAction
    fun getCachedValue(username: String, cachedEntries: String): SingleFromCallable<Any>
    fun removeCachedValue(username: String, cachedEntries: String): CompletableFromAction
    fun getCachedExpiry(username: String, cachedEntries: String): SingleFromCallable<Any>
    fun getCachedDailyCash(): SingleFromCallable<Any>
    fun saveEntryCount(total: Int, userCredentials: UserCredentials): CompletableFromAction
    fun getCachedEntries(): SingleFromCallable<Any>
    fun getUserDailyCash(userCredentials: UserCredentials): SingleFromCallable<Any>
    fun fetchDailyCashEntries(username: String, userCredentials: UserCredentials): Single<Any>

    fun saveWinners(info: WinnersInfo, expirationPolicy: ExpirationPolicy): CompletableFromAction
}
