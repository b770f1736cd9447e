package pch.apps.pchsweeps.persistence.calvara

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleResumeNext
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.calvara.model.ContestDetails
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag

/**
 * Storage and remote access for grand prize status, entries, bonuses and visit flags, split by
 * category.
 */
interface CalvaRaDAO {

    /**
     * Pairs the user with the room so isUserMatch can later compare both ids against what was
     * stored.
     */
    fun storeCredentials(userId: String, roomId: String)

    fun setGuestMode(isGuest: Boolean): CompletableFromAction

    fun isUserMatch(userId: String, roomId: String): Boolean

    fun saveStatus(category: String?, status: CalvaRaStatus): CompletableFromAction

    fun saveEntryCount(entryCount: Int): CompletableFromAction

    fun setEntryCount(entryCount: Int)

    /**
     * Passing reset asks the implementation to bypass whatever status it already holds for this
     * category.
     */
    fun fetchCalvaRaStatus(credentials: UserCredentials, reset: Boolean, category: String): Single<CalvaRaStatus>

    fun setVisited(visited: Boolean)

    fun getCalvaRaVisits(): SingleFromCallable<CalvaRaVisitFlag>

    fun getVisitFlagFor(visitFlag: CalvaRaVisitFlag, category: String): SingleFromCallable<Boolean>

    fun getStatusCache(): SingleFromCallable<CalvaRaStatus>

    fun getCachedStatus(): SingleFromCallable<CalvaRaStatus>

    fun getCachedEntries(): SingleFromCallable<List<Int>>

    fun getEntryCount(): Int

    /**
     * Returns an already-built value, so the count is fixed when this is called, not when
     * subscribed.
     */
    fun getGuestEntryCount(): SingleJust<Int>

    fun getEntriesFor(category: String): SingleFromCallable<Int>

    fun setBonusStatus(category: String, bonusStatus: CalvaRaBonusStatus): SingleFromCallable<Boolean>

    fun saveBonusList(bonusList: List<CalvaRaBonusStatus>): CompletableFromAction

    fun getBonusStatusFor(category: String): SingleFromCallable<CalvaRaBonusStatus>

    fun getStatusDetails(): SingleFromCallable<CalvaRaStatus>

    fun getBonusStatus(gameCategory: String): SingleFromCallable<CalvaRaBonusStatus>

    fun getBonusCount(): Int

    fun getDefaultBonus(): SingleFromCallable<CalvaRaBonusStatus>

    fun setCompleted(complete: Boolean): CompletableFromAction

    fun setTicketCount(ticketCount: Int)

    fun removeStatus(category: String): CompletableFromAction

    fun getPendingEntries(): SingleFromCallable<Int>

    /**
     * The id may be null, and guest submissions are flagged separately from signed-in ones.
     */
    fun submitBonusEntry(category: String, id: String?, isGuest: Boolean): SingleResumeNext<*>

    fun fetchContestDetails(category: String?): Single<ContestDetails>

    fun getContestStatus(): SingleFromCallable<Boolean>

    fun submitCalvaRaEntry(category: String): SingleResumeNext<*>

}
