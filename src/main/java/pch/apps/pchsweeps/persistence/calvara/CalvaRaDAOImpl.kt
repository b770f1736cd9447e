/*
 * Backs a contest feature's data access: it submits entries and bonuses and fetches status through
 * calvaRaAPI, loads contest details from an arbitrary URL through genericWebClient, and reads and
 * writes feature flags in AppPref. Every in-memory cache lives in the companion object, so all
 * instances share one copy for the life of the process, and clearCaches resets it. The three
 * calvaRaAPI calls share one path: check the HTTP code, parse the body with Gson, throw
 * RXInvalidCalvaRaStatusException on failure, then let onErrorResumeNext replace the error with a
 * fallback value. Most getters and setters wrap their work in Single.fromCallable or
 * Completable.fromAction, so the read or write runs at subscription, not when the method is
 * called.
 */
package pch.apps.pchsweeps.persistence.calvara

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.text.Charsets

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.calvara.exception.RXInvalidCalvaRaStatusException
import pch.apps.pchsweeps.persistence.calvara.model.ContestDetails
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaAwardedEntryResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusRequest
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusResponse
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref

import timber.log.Timber

/**
 * Instances hold only the injected collaborators; two instances still read and write the same
 * companion caches.
 */
class CalvaRaDAOImpl(
        private val gson: Gson,
        val appPref: AppPref,
        private val calvaRaAPI: CalvaRaAPI,
        private val genericWebClient: GenericWebClient
) : CalvaRaDAO {

    companion object {
        var calvaRaModalPending = false
        var calvaRaBonusAmountCache = 0
        /**
         * Private, so it is reached only through setBottomBarUpdateInProgress and
         * isBottomBarUpdateInProgress.
         */
        private var bottomBarUpdateInProgress = false
        var statusCache = CalvaRaStatusCache()
        var contestCache = emptyList<CalvaRaContest>()
        /**
         * Holds at most one entry, keyed by a gmt and prize date pair; the all-null default
         * matches no non-null caller pair.
         */
        private var notificationCache = CalvaRaNotificationCache(null, null, null)
        private var bonusCache = CalvaRaBonusCache()

        /**
         * Yields NOT_SET when the hash differs from the stored verifier or when no status is
         * stored; after clearCaches(true) the verifier is null, so every hash gets NOT_SET.
         */
        fun getCachedBonusStatus(verifierHash: String): CalvaRaBonusStatus =
                (if (verifierHash == bonusCache.verifier) {
                    bonusCache.cache
                } else {
                    null
                }) ?: CalvaRaBonusStatus.NOT_SET

        /**
         * Replaces the whole cache, so only one verifier is remembered: storing a status for hash
         * B makes a later read for hash A return NOT_SET.
         */
        fun setCachedBonusStatus(verifierHash: String, status: CalvaRaBonusStatus) {
            bonusCache = CalvaRaBonusCache(verifierHash, status)
        }

        /**
         * With clearBonus false, the bonus status survives while the status, contest and
         * notification caches are dropped.
         */
        fun clearCaches(clearBonus: Boolean) {
            statusCache = CalvaRaStatusCache()
            contestCache = emptyList()
            notificationCache = CalvaRaNotificationCache(null, null, null)
            if (clearBonus) {
                bonusCache = CalvaRaBonusCache()
            }
        }
    }

    /**
     * Both 200 and 202 count as success. Any other code, a parse failure or an upstream error is
     * swallowed by onErrorResumeNext into a fixed CalvaRaBonusResponse, so subscribers never
     * see onError.
     */
    override fun submitBonus(category: String, code: String?, saveEntriesTicketChecked: Boolean)=
            calvaRaAPI.submitCalvaRaBonus(category, CalvaRaBonusRequest(saveEntriesTicketChecked, code))
                    .map {
                        if (it.code() == 200 || it.code() == 202) {
                            try {
                                // body()!! throws when the body is null; the catch turns that into
                                // RXInvalidCalvaRaStatusException, which onErrorResumeNext then
                                // replaces.
                                gson.fromJson(it.body()!!.bytes().toString(Charsets.UTF_8),
                                        CalvaRaBonusResponse::class.java)
                            } catch (e: Exception) {
                                ServiceUtils.handleError(appPref, " Error parsing CalvaRaBonusResponse", e)
                                throw RXInvalidCalvaRaStatusException(e)
                            }
                        } else {
                            // The error body is wrapped and thrown, then replaced by the fixed
                            // response in onErrorResumeNext.
                            throw RXInvalidCalvaRaStatusException(ServiceUtils.getErrorBody(it))
                        }
                    }
                    .onErrorResumeNext { t ->
                        Timber.e(t, "Error submitting a Grand prize bonus")
                        //Note: An unexpected error is treated exactly like a failed submission here.
                        Single.just(CalvaRaBonusResponse(0, false, false, false, 0, true))
                    }


    /**
     * A null URL and an empty URL both yield the empty instance without a request, and so do a
     * non-200 code or a parse failure; an error emitted by genericWebClient.get itself is not
     * handled here and reaches the subscriber.
     */
    override fun getContestInfo(url: String?): Single<ContestDetails> = url?.let {
        if (url.isEmpty()) {
            Single.just(ContestDetails.getEmptyInstance())
        } else {
            genericWebClient.get(url).map {
                try {
                    if (it.code() == 200) gson.fromJson(it.body()!!.bytes().toString(Charsets.UTF_8), ContestDetails::class.java)
                    else {
                        Timber.e("Error getting grand prize's contest details from appServices. Status code: ${it.code()}, error message: ${ServiceUtils.getErrorBody(it)}")
                        ContestDetails.getEmptyInstance()
                    }
                } catch (e: Exception) {
                    Timber.e("Error parsing grand prize's contest details")
                    ContestDetails.getEmptyInstance()
                }
            }
        }
    } ?: Single.just(ContestDetails.getEmptyInstance())

    /**
     * fromCallable defers the preference read, so each subscription reads the current stored
     * value.
     */
    override fun getCalvaRaVisits() = Single.fromCallable {
        appPref.isCalvaRaVisits()
    }!!

    override fun setBottomBarUpdateInProgress(inProgress: Boolean) {
        bottomBarUpdateInProgress = inProgress
    }

    /**
     * Unlike its fromCallable siblings, Single.just captures the flag when the method is called,
     * so a subscriber that subscribes later may see a stale value.
     */
    override fun isBottomBarUpdateInProgress() = Single.just(bottomBarUpdateInProgress)!!

    /**
     * True only for a stored count above zero; zero or a negative count gives false.
     */
    override fun getGuestEntryCount() = Single.fromCallable {
        appPref.getCalvaRaUserGuestPreBankEntries() > 0
    }!!

    /**
     * Emits the status it was given, so a caller can chain on the value just stored.
     */
    override fun setBonusStatus(verifierHash: String, status: CalvaRaBonusStatus) = Single.fromCallable {
        setCachedBonusStatus(verifierHash, status)
        status
    }!!

    override fun getBonusStatus(verifierHash: String) = Single.fromCallable {
        getCachedBonusStatus(verifierHash)
    }!!

    override fun getCalvaRaBonuses() = Single.fromCallable {
        appPref.isCalvaRaBonusOfferAvailable()
    }!!

    override fun getModalPending() = Single.fromCallable {
        calvaRaModalPending
    }!!

    override fun setModalPending(isModalPending: Boolean) = Completable.fromAction {
        calvaRaModalPending = isModalPending
    }!!

    override fun resetCache(clearBonusCache: Boolean) = Completable.fromAction {
        clearCaches(clearBonusCache)
    }!!

    override fun getContestStatus() = Single.fromCallable {
        contestCache
    }!!

    /**
     * Synchronous: returns the multiplier test flag preference directly, and setEntryCount writes
     * the same preference.
     */
    override fun getEntryCount(): Int = appPref.getCalvaRaMultiplierTestFlag()

    /**
     * A stored flag is returned only for the hash it was saved under; any other hash gets
     * FIRST_VISIT even when a flag is stored.
     */
    override fun getCalvaRaStatusForVerifier(verifierHash: String) = Single.fromCallable {
        if (verifierHash == appPref.getCalvaRaFlagStatusHash()) {
            CalvaRaVisitFlag.getValue(appPref.getCalvaRaFlagStatus())
        } else {
            CalvaRaVisitFlag.FIRST_VISIT
        }
    }!!

    /**
     * Both must hold: the hash must match the stored flag hash and the max-entries preference must
     * be set.
     */
    override fun hasBonusForVerifier(verifierHash: String) = Single.fromCallable {
        verifierHash == appPref.getCalvaRaFlagStatusHash() && appPref.isCalvaRaMaxEntriesReached()
    }!!

    override fun setCalvaRaStatus(gmt: String?, status: CalvaRaStatus) = Completable.fromAction {
        cacheStatus(gmt, status)
    }!!

    /**
     * Replaces the gmt and status together in one new object, so a reader never sees a status
     * paired with another user's gmt.
     */
    @Synchronized
    fun cacheStatus(gmt: String?, status: CalvaRaStatus) {
        statusCache = CalvaRaStatusCache(gmt, status)
    }

    /**
     * Stores the flag's number under the verifier hash, so a read with another hash misses.
     */
    override fun setVisitFlagForVerifier(status: CalvaRaVisitFlag, verifierHash: String) = Single.fromCallable {
        appPref.setCalvaRaFlagStatusHash(verifierHash)
        appPref.setCalvaRaFlagStatus(status.getValue())
        status
    }!!

    override fun getDefaultBonuses() = Single.fromCallable {
        appPref.isCalvaRaDefaultBonusAvailable()
    }!!

    override fun getForceDisplayInstructions() = Single.fromCallable { appPref.isCalvaRaForceInstructions() }!!

    override fun setEntryCount(newCount: Int) {
        appPref.setCalvaRaMultiplierTestFlag(newCount)
    }

    /**
     * The progress score is stored in the test flag preference, read and written synchronously
     * like the entry count.
     */
    override fun getCalvaRaProgressScore(): Int = appPref.getCalvaRaTestFlag()

    override fun setCalvaRaProgressScore(score: Int) {
        appPref.setCalvaRaTestFlag(score)
    }

    override fun getBonusAmount() = Single.fromCallable {
        calvaRaBonusAmountCache
    }!!

    /**
     * The value is kept only in the companion, so it is lost when the process ends.
     */
    override fun setBonusAmount(value: Int) = Completable.fromAction {
        calvaRaBonusAmountCache = value
    }!!

    /**
     * Stores the list reference as given; getContestStatus later emits that same list.
     */
    override fun setContest(contestList: List<CalvaRaContest>) = Completable.fromAction {
        contestCache = contestList
    }!!

    /**
     * Only 202 counts as success here, unlike submitBonus, which also accepts 200. Every failure
     * becomes CalvaRaAwardedEntryResult.getEmptyInstance().
     */
    override fun submitCalvaRaEntry(category: String): Single<CalvaRaAwardedEntryResult> {
        // Nothing is cached on this path; the log text is shared with fetchCalvaRaStatus.
        Timber.d("refreshing mem cache for getCalvaRaStatus")
        return calvaRaAPI.submitCalvaRaEntry(category)
                .map {
                    if (it.code() == 202) {
                        try {
                            gson.fromJson(it.body()!!.bytes().toString(Charsets.UTF_8),
                                    CalvaRaAwardedEntryResult::class.java)
                        } catch (e: Exception) {
                            ServiceUtils.handleError(appPref, " Error parsing CalvaRaAwardedEntryResult", e)
                            throw RXInvalidCalvaRaStatusException(e)
                        }
                    } else {
                        throw RXInvalidCalvaRaStatusException(ServiceUtils.getErrorBody(it))
                    }
                }
                .onErrorResumeNext { t: Throwable ->
                    Timber.e(t, "Error submitting a  Grand prize entry")
                    Single.just(CalvaRaAwardedEntryResult.getEmptyInstance())
                }
    }

    /**
     * On a match the seen flag is set in place; on a miss the single entry is replaced by one for
     * this gmt and prize date already marked seen, which discards any entry for another pair.
     */
    override fun setHasSeenPostContestNotification(gmt: String, prizeDate: String) {
        notificationCache.getNotifications(gmt, prizeDate)?.let {
            it.isHasSeenPostContestNotification = true
        } ?: run {
            notificationCache = CalvaRaNotificationCache(
                    CalvaRaNotificationCache.CalvaRaNotifications(true), gmt, prizeDate)
        }
    }

    /**
     * Returns the cached status only when useCache is set, the credentials' gmt equals the gmt it
     * was cached under, and a status is present; otherwise it fetches and re-caches. Any fetch or
     * parse failure resolves to CalvaRaStatus.getEmptyInstance() and leaves the cache
     * untouched, so the stream never errors.
     */
    override fun fetchCalvaRaStatus(userCredentials: UserCredentials,
                               useCache: Boolean,
                               category: String): Single<CalvaRaStatus> {

        // The in-memory status is only reused when it was cached for the same user
        val cachedStatus = statusCache
        // A local copy of statusCache is checked and returned, so a concurrent replacement of
        // statusCache cannot make the check and the emitted value disagree; useCache false always
        // refetches.
        return if (useCache && userCredentials.gmt == cachedStatus.gmt && cachedStatus.cache != null) {
            Timber.d("using mem cache for getCalvaRaStatus ")
            Single.fromCallable {
                cachedStatus.cache
            }
        } else {
            Timber.d("refreshing mem cache for getCalvaRaStatus")
            calvaRaAPI.getCalvaRaStatus(category)
                    .map {
                        if (it.code() == 200) {
                            try {
                                gson.fromJson(it.body()!!.bytes().toString(Charsets.UTF_8),
                                        CalvaRaStatus::class.java)
                            } catch (e: Exception) {
                                ServiceUtils.handleError(appPref, " Error parsing CalvaRaStatus", e)
                                throw RXInvalidCalvaRaStatusException(e)
                            }
                        } else {
                            throw RXInvalidCalvaRaStatusException(ServiceUtils.getErrorBody(it))
                        }
                    }
                    .map {
                        // Runs only after a successful parse, because a thrown exception skips
                        // this map and goes straight to onErrorResumeNext.
                        cacheStatus(userCredentials.gmt, it)
                        it
                    }
                    .onErrorResumeNext { t: Throwable ->
                        Timber.e(t, "Error getting Grand prize status from appServices")
                        Single.just(CalvaRaStatus.getEmptyInstance())
                    }
        }

    }

    /**
     * Clears only the max-entries preference, after which hasBonusForVerifier returns false for
     * any hash.
     */
    override fun removeBonusStatus(verifierHash: String) = Completable.fromAction {
        appPref.setCalvaRaMaxEntriesReached(false)
    }!!

    /**
     * Example: a first call for (g, d) misses, seeds an unseen entry and returns true; after
     * setHasSeenPostContestNotification(g, d) it returns false; a call for (g, d2) returns true
     * and replaces the entry, so (g, d) shows true again.
     */
    override fun shouldShowPostContestNotification(gmt: String, prizeDate: String): Boolean {
        notificationCache.getNotifications(gmt, prizeDate)?.let {
            return !it.isHasSeenPostContestNotification
        } ?: run {
            notificationCache = CalvaRaNotificationCache(
                    CalvaRaNotificationCache.CalvaRaNotifications(false), gmt, prizeDate)
        }
        return true
    }

    data class CalvaRaStatusCache(val gmt: String? = null,
                                     val cache: CalvaRaStatus? = null)

    data class CalvaRaBonusCache(val verifier: String? = null,
                                    val cache: CalvaRaBonusStatus? = null)

    /**
     * The fields are private, so a caller can match an entry only through getNotifications with
     * the exact gmt and prize date.
     */
    class CalvaRaNotificationCache(private val notifications: CalvaRaNotifications?,
                                      private val gmt: String?,
                                      private val prizeDate: String?) {

        fun getNotifications(userGMT: String, prizeDate: String): CalvaRaNotifications? {
            // Both values must be equal; a matching pair with a null notifications object still
            // returns null, which callers treat as a miss.
            if (userGMT == gmt && prizeDate == this.prizeDate) {
                return notifications
            }

            Timber.d("CalvaRaNotificationCache could not find a matching hash... creating/invalidating a hash now... ")
            return null
        }

        /**
         * Declared var so a matching entry can be marked seen in place without rebuilding the
         * cache.
         */
        data class CalvaRaNotifications(var isHasSeenPostContestNotification: Boolean = false)


    }
}
