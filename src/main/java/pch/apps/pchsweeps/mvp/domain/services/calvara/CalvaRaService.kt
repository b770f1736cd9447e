/*
 * Declares the operations for a prize feature: a count, prize and bonus switches, visit flags and
 * bonus status kept per prize key, entry counts, multipliers and test status, and claims and
 * eligibility checks that take user credentials. Most calls return an RxJava 2 Single or
 * Completable. A few return plain values at once, such as the key helpers and the multiplier and
 * test status accessors.
 */
package pch.apps.pchsweeps.mvp.domain.services.calvara

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaRulesConfig
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaAwardedEntryResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusResponse
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus

interface CalvaRaService {
    fun fetchCalvaRaCount(): Single<String>
    fun setPrizeEnabled(isEnabled: Boolean): Completable
    /**
     * Returns nothing, unlike setPrizeEnabled, so callers get no signal when the change is done.
     */
    fun setBonusEnabled(isEnabled: Boolean)
    /**
     * version may be null, and the key comes back as a plain String, not an Rx source.
     */
    fun buildPrizeKey(asset: String, version: String?): String
    fun matchesPrizeKey(storedPrizeKey: String, prizeKey: String): Boolean
    fun hasVisitedPrize(prizeKey: String): Single<Boolean>
    fun loadMultiplierStatus(): Single<Boolean>
    fun fetchPrizeSummary(): Single<List<CalvaRaContest>>
    fun updateVisitFlag(request: CalvaRaVisitFlag, prizeKey: String): Single<CalvaRaVisitFlag>
    /**
     * A key other than the stored one gives FIRST_VISIT.
     */
    fun getVisitFlag(prizeKey: String): Single<CalvaRaVisitFlag>
    fun incrementEntries(amount: Int): Completable
    /**
     * manifestURL may be null here; a null or empty one gives no contest details.
     */
    fun updateVisitState(manifestURL: String?, visited: Boolean): Single<List<CalvaRaContest>>
    /**
     * The multiplier and test status types come from the dev tools UI package, and both pairs of
     * accessors are synchronous.
     */
    fun setMultipliers(multipliers: CalvaRaMultipliers)
    fun getMultipliers(): CalvaRaMultipliers
    fun setTestStatus(status: CalvaRaTestStatus)
    fun getTestStatus(): CalvaRaTestStatus
    fun fetchCalvaRaStatus(): Single<CalvaRaRulesConfig>
    fun fetchPrizeDetails(): Single<Boolean>
    /**
     * claimCalvaRa and fetchPrizeEligibility take the same credentials and give the same result
     * type.
     */
    fun claimCalvaRa(userCreds: UserCredentials): Single<CalvaRaBonusStatus>
    fun fetchPrizeEligibility(userCreds: UserCredentials): Single<CalvaRaBonusStatus>
    fun resetCalvaRa(): Single<Boolean>
    fun getPrizeEntryCount(): Single<Int>
    /**
     * Saving emits a CalvaRaBonusStatus back rather than just completing.
     */
    fun saveBonusStatus(prizeKey: String, status: CalvaRaBonusStatus): Single<CalvaRaBonusStatus>
    fun getBonusStatus(prizeKey: String): Single<CalvaRaBonusStatus>
    fun isBonusReady(): Single<Boolean>
    fun loadPrizeHistory(): Single<Boolean>
    /**
     * Marks the grand prize modal as pending, so resetCalvaRa later reports and clears it.
     */
    fun getPendingModal(): Completable
    fun clearPrizeState(prizeKey: String): Completable
    /**
     * syncCalvaRa and refreshCalvaRa likewise take credentials and give a CalvaRaStatus.
     */
    fun syncCalvaRa(userCreds: UserCredentials): Single<CalvaRaStatus>
    fun isCalvaRaWon(): Single<Boolean>
    fun refreshCalvaRa(userCreds: UserCredentials): Single<CalvaRaStatus>
    fun isCalvaRaAvailable(): Single<Boolean>
    fun storePrizeToken(prizeKey: String, token: String)
    /**
     * prizeKey is nullable here, unlike in saveBonusStatus and the other per-key calls.
     */
    fun saveCalvaRaStatus(prizeKey: String?, status: CalvaRaStatus): Completable
    fun loadBonusState(): Single<CalvaRaAwardedEntryResult>
    fun applyPrizeFlag(promoCode: String?, isAccept: Boolean): Single<CalvaRaBonusResponse>
}
