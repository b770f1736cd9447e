/*
 * Declares data access for daily cash: current and previous entries, cached winners, a saved entry
 * count and notification flags. Reads return Singles and writes return Completables. Each
 * notification getter pairs with a store method that takes the same gmt and contestId.
 */
package pch.apps.pchsweeps.persistence.fenravio

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.fenravio.model.DailyCashCurrentEntries
import pch.apps.pchsweeps.persistence.fenravio.model.WinnersInfoResponse

interface DailyCashDAO {

    fun getDailyCashCurrentEntries(): Single<DailyCashCurrentEntries>
    fun getCachedDailyCash(): Single<Boolean>
    fun getCachedEntries(): Single<WinnersInfo>
    fun getDailyCashPreviousEntries(credentials: UserCredentials): Single<Int>
    /**
     * Takes the WinnersInfo type that getCachedEntries emits, with an ExpirationPolicy attached.
     */
    fun saveWinners(info: WinnersInfo, expirationPolicy: ExpirationPolicy): Completable
    /**
     * Uses the same UserCredentials type as getDailyCashPreviousEntries, which emits an Int like
     * the coins written here.
     */
    fun saveEntryCount(coins: Int, credentials: UserCredentials): Completable
    fun getDailyNotification(gmt: String, contestId: String): Single<Boolean>
    fun getFirstTimeNotification(gmt: String, contestId: String): Single<Boolean>
    fun storeDailyNotification(gmt: String, contestId: String): Completable
    fun storeFirstTimeNotification(gmt: String, contestId: String): Completable
    /**
     * Unlike the other members, this takes an explicit URL and emits the response model
     * WinnersInfoResponse rather than WinnersInfo.
     */
    fun getWinnersInfo(winnersURL: String, userCredentials: UserCredentials): Single<WinnersInfoResponse>
}
