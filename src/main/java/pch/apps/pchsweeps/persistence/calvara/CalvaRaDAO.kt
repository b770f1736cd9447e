/*
 * Contract for the prize feature's data layer, mixing remote calls (status fetch, entry and bonus
 * submission, contest details) with stored state such as per-verifier bonus and visit flags, entry
 * count, progress score, bonus amount and several UI flags. Per-verifier state is keyed by
 * verifierHash across setBonusStatus, getBonusStatus, removeBonusStatus, hasBonusForVerifier,
 * setVisitFlagForVerifier and getCalvaRaStatusForVerifier. The Rx-typed members let callers chain
 * reads and writes, while the plain Int and Unit members act at call time.
 */
package pch.apps.pchsweeps.persistence.calvara

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.calvara.model.ContestDetails
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaAwardedEntryResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusResponse
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest

interface CalvaRaDAO {

    /**
     * The code may be null, and the save-entries ticket choice is sent along with it.
     */
    fun submitBonus(category: String, code: String?, saveEntriesTicketChecked: Boolean): Single<CalvaRaBonusResponse>

    /**
     * url is nullable, so implementations have to handle a call with no address.
     */
    fun getContestInfo(url: String?): Single<ContestDetails>

    fun getCalvaRaVisits(): Single<Boolean>

    fun setBottomBarUpdateInProgress(inProgress: Boolean)

    /**
     * Returns an already-built value, so the flag is fixed when this is called, not when
     * subscribed.
     */
    fun isBottomBarUpdateInProgress(): Single<Boolean>

    fun getGuestEntryCount(): Single<Boolean>

    /**
     * Returns the status in a Single so the stored value can feed the next step of a chain.
     */
    fun setBonusStatus(verifierHash: String, status: CalvaRaBonusStatus): Single<CalvaRaBonusStatus>

    fun getBonusStatus(verifierHash: String): Single<CalvaRaBonusStatus>

    fun getCalvaRaBonuses(): Single<Boolean>

    fun getModalPending(): Single<Boolean>

    fun setModalPending(isModalPending: Boolean): Completable

    fun resetCache(clearBonusCache: Boolean): Completable

    fun getContestStatus(): Single<List<CalvaRaContest>>

    /**
     * Synchronous, like setEntryCount, getCalvaRaProgressScore and setCalvaRaProgressScore, so no
     * subscription is needed to read it.
     */
    fun getEntryCount(): Int

    fun getCalvaRaStatusForVerifier(verifierHash: String): Single<CalvaRaVisitFlag>

    fun hasBonusForVerifier(verifierHash: String): Single<Boolean>

    /**
     * gmt is nullable here, unlike in setHasSeenPostContestNotification and
     * shouldShowPostContestNotification.
     */
    fun setCalvaRaStatus(gmt: String?, status: CalvaRaStatus): Completable

    fun setVisitFlagForVerifier(status: CalvaRaVisitFlag, verifierHash: String): Single<CalvaRaVisitFlag>

    fun getDefaultBonuses(): Single<Boolean>

    fun getForceDisplayInstructions(): Single<Boolean>

    fun setEntryCount(newCount: Int)

    fun getCalvaRaProgressScore(): Int

    fun setCalvaRaProgressScore(score: Int)

    fun getBonusAmount(): Single<Int>

    fun setBonusAmount(value: Int): Completable

    fun setContest(contestList: List<CalvaRaContest>): Completable

    /**
     * Yields a typed CalvaRaAwardedEntryResult, where CalvaRaAPI.submitCalvaRaEntry yields the raw
     * HTTP response for the same category.
     */
    fun submitCalvaRaEntry(category: String): Single<CalvaRaAwardedEntryResult>

    fun setHasSeenPostContestNotification(gmt: String, prizeDate: String)

    /**
     * Passing useCache lets the implementation answer from the status it already holds for this
     * user.
     */
    fun fetchCalvaRaStatus(userCredentials: UserCredentials, useCache: Boolean, category: String): Single<CalvaRaStatus>

    fun removeBonusStatus(verifierHash: String): Completable

    fun shouldShowPostContestNotification(gmt: String, prizeDate: String): Boolean

}
