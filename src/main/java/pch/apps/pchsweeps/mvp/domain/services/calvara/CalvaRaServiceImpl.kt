/*
 * Runs the sweepstakes bonus features by combining remote app config with a persistence DAO. Most
 * methods hand off directly to CalvaRaDAO. Calls that need the featured prize or display copy
 * first load config from AppDataConfigDAO and then flatMap into the DAO call, so the config always
 * resolves before the DAO request starts. Contest lists pass through toCalvaRaContest, which fills
 * in defaults for missing prize and winner data. Status-driven methods share the private
 * fetchCalvaRaStatus and differ only in the enroll flag, storing the resulting bonus status under
 * the key from buildPrizeKey.
 */
package pch.apps.pchsweeps.mvp.domain.services.calvara

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Arrays
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaRulesConfig
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAO
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaAwardedEntryResult
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusResponse
import pch.apps.pchsweeps.persistence.calvara.model.Contest
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.calvara.model.Prize
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.ContestPrize
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.ContestWinner
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus
import timber.log.Timber

/**
 * Holds no mutable state of its own, so every result comes from the two DAOs it is given.
 */
class CalvaRaServiceImpl(
    private val calvaRaDAO: CalvaRaDAO,
    private val appDataConfigDAO: AppDataConfigDAO
) : CalvaRaService {

    /**
     * Fallback copy used when the app config leaves the winner texts unset; toCalvaRaContest also
     * compares winner names against whichever texts are in effect.
     */
    companion object {
        private const val RECENT_WINNERS_DEFAULT = "Winner Announced Soon"
        private const val DELIVERY_IN_PROGRESS_DEFAULT = "Prize Patrol Delivery In Progress"
    }

    /**
     * Passes enroll = true, unlike refreshCalvaRa and fetchPrizeEligibility, which only read the
     * status.
     */
    override fun syncCalvaRa(userCredentials: UserCredentials): Single<CalvaRaStatus> {
        return this.fetchCalvaRaStatus(userCredentials, enroll = true)
    }

    /**
     * Same mapping as claimCalvaRa but without enrolling: a bonusEligible of null counts as
     * DISABLED, and the result is stored under gmt plus the drawing time.
     */
    override fun fetchPrizeEligibility(userCredentials: UserCredentials): Single<CalvaRaBonusStatus> {
        return fetchCalvaRaStatus(userCredentials, false).flatMap { status ->
            calvaRaDAO.setBonusStatus(
                buildPrizeKey(
                    userCredentials.gmt,
                    status.drawingTime
                ),
                if (status.bonusEligible == true) CalvaRaBonusStatus.ENABLED else CalvaRaBonusStatus.DISABLED
            )
        }
    }

    /**
     * The config must resolve first, because its featuredPrize is the argument for the entry
     * submission.
     */
    override fun loadBonusState(): Single<CalvaRaAwardedEntryResult> {
        return appDataConfigDAO.getAppDataConfig().flatMap { appData: ConfigResponse ->
            calvaRaDAO.submitCalvaRaEntry(appData.featuredPrize)
        }
    }

    override fun setBonusEnabled(visited: Boolean) {
        calvaRaDAO.setBottomBarUpdateInProgress(visited)
    }

    override fun isBonusReady(): Single<Boolean> {
        return calvaRaDAO.getCalvaRaBonuses()
    }

    /**
     * When visited, a non-empty cached contest list is reused; an empty cache or a non-visited
     * call downloads from manifestURL and replaces the cache.
     */
    override fun updateVisitState(manifestURL: String?, visited: Boolean): Single<List<CalvaRaContest>> {
        return if (visited) {
            calvaRaDAO.getContestStatus().flatMap { listOfContest ->
                if (listOfContest.isNotEmpty()) {
                    Single.just(listOfContest)
                } else {
                    fetchContestInfo(manifestURL)
                }
            }
        } else {
            fetchContestInfo(manifestURL)
        }
    }

    override fun refreshCalvaRa(userCredentials: UserCredentials): Single<CalvaRaStatus> {
        return fetchCalvaRaStatus(userCredentials, false)
    }

    /**
     * Identical to fetchPrizeEligibility except that enroll is true.
     */
    override fun claimCalvaRa(userCredentials: UserCredentials): Single<CalvaRaBonusStatus> {
        return fetchCalvaRaStatus(userCredentials, true).flatMap { status: CalvaRaStatus ->
            val prizeKey = buildPrizeKey(
                userCredentials.gmt,
                status.drawingTime
            )
            val bonusStatus = if (status.bonusEligible == true) CalvaRaBonusStatus.ENABLED else CalvaRaBonusStatus.DISABLED
            calvaRaDAO.setBonusStatus(prizeKey, bonusStatus)
        }
    }

    override fun getVisitFlag(verifierHash: String): Single<CalvaRaVisitFlag> {
        return calvaRaDAO.getCalvaRaStatusForVerifier(verifierHash)
    }

    /**
     * Plain concatenation with no separator: gmt "A" and prizeDate "B" give "AB", and a null
     * prizeDate is appended as the text "null".
     */
    override fun buildPrizeKey(gmt: String, prizeDate: String?): String {
        return gmt + prizeDate
    }

    override fun updateVisitFlag(status: CalvaRaVisitFlag, verifierHash: String): Single<CalvaRaVisitFlag> {
        return calvaRaDAO.setVisitFlagForVerifier(status, verifierHash)
    }

    override fun getBonusStatus(verifierHash: String): Single<CalvaRaBonusStatus> {
        return calvaRaDAO.getBonusStatus(verifierHash)
    }

    override fun hasVisitedPrize(verifierHash: String): Single<Boolean> {
        return calvaRaDAO.hasBonusForVerifier(verifierHash)
    }

    /**
     * The success value can only ever be false, because a true flag is turned into an error before
     * map returns.
     */
    override fun loadMultiplierStatus(): Single<Boolean> {
        return calvaRaDAO.isBottomBarUpdateInProgress().map { isDefaultBonus: Boolean ->
            if (isDefaultBonus) {
                Timber.d("Grand Prize Status update in progress... wait to open the chest")
                // Throwing inside map makes the Single emit onError, so subscribers must handle
                // the error path to learn that the update is still running.
                throw RuntimeException("BottomBarUpdateInProgressBarFlag is ON! wait to open the chest")
            }
            isDefaultBonus
        }
    }

    /**
     * The stored entry count is used as an index into the enum, so it must stay within 0 until
     * values().size - 1; setMultipliers writes the ordinal to keep that pairing.
     */
    override fun getMultipliers(): CalvaRaMultipliers {
        val count = calvaRaDAO.getEntryCount()
        return CalvaRaMultipliers.values()[count]
    }

    override fun setMultipliers(multipliers: CalvaRaMultipliers) {
        calvaRaDAO.setEntryCount(multipliers.ordinal)
    }

    override fun incrementEntries(addToEntryCount: Int): Completable {
        return calvaRaDAO.setBonusAmount(addToEntryCount)
    }

    /**
     * Both sources are read in parallel. Only when a modal is pending and the feature is enabled
     * is the pending flag cleared, and true is emitted after that write completes.
     */
    override fun resetCalvaRa(): Single<Boolean> {
        return Single.zip(calvaRaDAO.getModalPending(), loadPrizeHistory(), { isModalPending: Boolean, isCalvaRaEnabled: Boolean ->
            isModalPending && isCalvaRaEnabled
        }).flatMap { isPending: Boolean ->
            if (isPending)
                // andThen waits for the flag write to finish before emitting true, so callers see
                // the cleared state.
                calvaRaDAO.setModalPending(false).andThen(Single.just(true))
            else Single.just(false)
        }
    }

    override fun isCalvaRaAvailable(): Single<Boolean> {
        return calvaRaDAO.getCalvaRaVisits()
    }

    override fun saveCalvaRaStatus(prizeKey: String?, status: CalvaRaStatus): Completable {
        return calvaRaDAO.setCalvaRaStatus(prizeKey, status)
    }

    override fun storePrizeToken(gmt: String, prizeDate: String) {
        calvaRaDAO.setHasSeenPostContestNotification(gmt, prizeDate)
    }

    override fun getPrizeEntryCount(): Single<Int> {
        return calvaRaDAO.getBonusAmount()
    }

    override fun matchesPrizeKey(gmt: String, prizeDate: String): Boolean {
        return calvaRaDAO.shouldShowPostContestNotification(gmt, prizeDate)
    }

    override fun isCalvaRaWon(): Single<Boolean> {
        return calvaRaDAO.getDefaultBonuses()
    }

    override fun applyPrizeFlag(prizeKey: String?, hasBonus: Boolean): Single<CalvaRaBonusResponse> {
        return appDataConfigDAO.getAppDataConfig().flatMap { appData ->
            calvaRaDAO.submitBonus(appData.featuredPrize, prizeKey, hasBonus)
        }
    }

    /**
     * Guests who have unlocked the prize get the inverse of the force-display-instructions flag;
     * everyone else gets false.
     */
    override fun fetchPrizeDetails(): Single<Boolean> {
        return calvaRaDAO.getGuestEntryCount().flatMap { guestPrizeUnlocked ->
            if (guestPrizeUnlocked) {
                calvaRaDAO.getForceDisplayInstructions().map { x -> !x }
            } else {
                Single.just(false)
            }
        }
    }

    override fun getTestStatus(): CalvaRaTestStatus {
        val entryCount = calvaRaDAO.getCalvaRaProgressScore()
        // Looks up the enum entry whose numValue equals the stored score and falls back to
        // DISABLED when none matches, for example when nothing has been stored yet.
        return Arrays.stream(CalvaRaTestStatus.values()).filter { status -> status.numValue == entryCount }.findFirst().orElse(CalvaRaTestStatus.DISABLED)
    }

    override fun setPrizeEnabled(prizeEnabled: Boolean): Completable {
        return calvaRaDAO.resetCache(prizeEnabled)
    }

    /**
     * Unlike fetchContestInfo, this builds the list only from the config's contest entries and
     * neither reads nor writes the DAO contest cache.
     */
    override fun fetchPrizeSummary(): Single<List<CalvaRaContest>> {
        return appDataConfigDAO.getAppDataConfig()
            .map { response: ConfigResponse ->
                val rewardList = response.appParams.calvaRaProperties?.contest ?: listOf<Contest>()
                // A null calvaRaProperties or contest list yields an empty list rather than an
                // error.
                return@map rewardList.map { contest: Contest ->
                    toCalvaRaContest(
                        contest,
                        response.appParams.calvaRaProperties?.calvaRaWinnerPendingCopy
                            ?: RECENT_WINNERS_DEFAULT,
                        response.appParams.calvaRaProperties?.calvaRaWinnerPrizePatrolCopy
                            ?: DELIVERY_IN_PROGRESS_DEFAULT
                    )
                }
            }
    }

    /**
     * Writes the ordinal, while getTestStatus matches the stored value against numValue.
     */
    override fun setTestStatus(flag: CalvaRaTestStatus) {
        calvaRaDAO.setCalvaRaProgressScore(flag.ordinal)
    }

    /**
     * Despite being a getter-style call, this sets the pending-modal flag to true and returns the
     * DAO's result.
     */
    override fun getPendingModal() = calvaRaDAO.setModalPending(true)

    override fun clearPrizeState(prizeKey: String): Completable {
        return calvaRaDAO.removeBonusStatus(prizeKey)
    }

    /**
     * Three chained steps: download contest details, load config for the winner copy, map each
     * contest, then persist the list with setContest. The list is emitted only after the save
     * completes, so a later cached read sees the same data.
     */
    private fun fetchContestInfo(manifestURL: String?): Single<List<CalvaRaContest>> {
        return calvaRaDAO.getContestInfo(manifestURL)
            .flatMap { detailsResponse ->
                appDataConfigDAO.getAppDataConfig().flatMap { appData ->
                    Observable.fromIterable(detailsResponse.contest)
                        .map { contest: Contest ->
                            toCalvaRaContest(
                                contest,
                                appData.appParams.calvaRaProperties?.calvaRaWinnerPendingCopy
                                    ?: RECENT_WINNERS_DEFAULT,
                                appData.appParams.calvaRaProperties?.calvaRaWinnerPrizePatrolCopy
                                    ?: DELIVERY_IN_PROGRESS_DEFAULT
                            )
                        }.toList()
                }
            }
            .flatMap { newContestList: List<CalvaRaContest> ->
                calvaRaDAO.setContest(newContestList).andThen(Single.just(newContestList))
            }
    }

    /**
     * Resolves to an empty string when the config has no properties block or no path.
     */
    override fun fetchCalvaRaCount(): Single<String> {
        return appDataConfigDAO.getAppDataConfig().map { response: ConfigResponse ->
            response.appParams.calvaRaProperties?.calvaRaMidtierBonusPath ?: ""
        }
    }

    /**
     * Treated as disabled when calvaRaProperties or its enable flag is missing.
     */
    override fun loadPrizeHistory(): Single<Boolean> {
        return appDataConfigDAO.getAppDataConfig().map { response: ConfigResponse ->
            response.appParams.calvaRaProperties?.calvaRaEnable ?: false
        }
    }

    /**
     * Every remote status request carries the config's featuredPrize, so the config load is a
     * prerequisite for each one.
     */
    private fun fetchCalvaRaStatus(credentials: UserCredentials, enroll: Boolean): Single<CalvaRaStatus> {
        return appDataConfigDAO.getAppDataConfig()
            .flatMap { response: ConfigResponse ->
                calvaRaDAO.fetchCalvaRaStatus(credentials, enroll, response.featuredPrize)
            }
    }

    /**
     * The rules id falls back to an empty string; the general rules URL is passed through as the
     * config supplies it.
     */
    override fun fetchCalvaRaStatus(): Single<CalvaRaRulesConfig> {
        return appDataConfigDAO.getAppDataConfig().map { response: ConfigResponse ->
            CalvaRaRulesConfig(
                response.appParams.generalRulesURL,
                response.appParams.calvaRaProperties?.calvaRaRulesId ?: ""
            )
        }
    }

    override fun saveBonusStatus(verifierHash: String, status: CalvaRaBonusStatus): Single<CalvaRaBonusStatus> {
        return calvaRaDAO.setBonusStatus(verifierHash, status)
    }

    //
    // Data mapping
    //

    private fun toCalvaRaContest(
        contest: Contest,
        recentWinnerDefault: String,
        pendingWinnerDefault: String
    ): CalvaRaContest {
        // Drawing time and active flag are copied unchanged; only prize and winner get defaults.
        val detail = contest.drawingTime
        // A missing prize becomes a placeholder whose name, value and detail read "Undefined". For
        // a present prize, nullable texts become empty strings and prizeIsCash counts as cash only
        // when it equals 1.
        val prize = contest.prize.let {
            it?.let { prize: Prize ->
                ContestPrize(
                    prize.prizeName,
                    prize.prizeValue ?: "",
                    prize.prizeDetail ?: "",
                    prize.prizeBandText ?: "",
                    prize.prizeIsCash == 1,
                    prize.prizeMainImage ?: "",
                    prize.prizeThumbnail ?: ""
                )
            } ?: ContestPrize(
                "Undefined",
                "Undefined",
                "Undefined",
                "",
                false,
                "",
                ""
            )
        }
        val winner = contest.winner

        // The winner is resolved in order: a null winner, a null or blank first name, or a name
        // equal to recentWinnerDefault all give the placeholder winner with the fifth argument
        // true. A name equal to pendingWinnerDefault gives a pending entry with the last argument
        // true, and any other name is copied as a real winner.
        val pendingWinner: ContestWinner = winner?.let { currentWinner ->
            currentWinner.firstName?.let {
                // A blank name is treated like a missing winner rather than shown as an empty
                // string.
                if (it.isNotBlank()) { //some winners are empty `firstname:""`
                    // Comparison ignores case, so a name of "winner announced soon" matches the
                    // default "Winner Announced Soon" and becomes the placeholder.
                    if (it.lowercase() != recentWinnerDefault.lowercase())
                        // A matching name is replaced by the configured text itself and its last
                        // name is dropped, while city, state and giveAway are kept.
                        if (it.lowercase() == pendingWinnerDefault.lowercase()) {
                            ContestWinner(pendingWinnerDefault, null, currentWinner.city, currentWinner.state, false, currentWinner.giveAway, true)
                        } else
                            ContestWinner(currentWinner.firstName, currentWinner.lastName, currentWinner.city, currentWinner.state, false, currentWinner.giveAway)
                    else
                        ContestWinner(recentWinnerDefault, null, null, null, true, null, false)
                } else
                    ContestWinner(recentWinnerDefault, null, null, null, true, null, false)
            }
        } ?: ContestWinner(recentWinnerDefault, null, null, null, true, null, false)
        // The active flag is passed as the last CalvaRaContest argument.
        val comingSoon = contest.active
        return CalvaRaContest(detail, prize, pendingWinner, comingSoon)
    }
}
