/*
 * Builds the data for the CalvaRa modal as one `CalvaRaInfo` and records how far the user has got
 * through its reveal. A single RxJava chain reads the user's credentials and loads the CalvaRa
 * status. It then zips the visit flag, the prize details, the prize key and the contest list. From
 * these it picks an animation and builds today's, yesterday's and the day-before prizes. It then
 * writes an updated visit flag back and clears any test scenario. A final zip with the user's role
 * and pre-banked entry count adds the banked entries to today's prize when the user is a guest.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaAnimationType
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

/**
 * Both public entry points run the same `getData2` pipeline and differ only in its flag. Contest
 * selection helpers such as `getContestForDate`, `getContests` and `getPastWinnerContests` come
 * from `CalvaRaUseCasesUtils`.
 */
class GetCalvaRaModalDataUseCaseImpl(
    private val sessionService: SessionService,
    private val preBankCalvaRaEntriesService: PreBankCalvaRaEntriesService,
    private val calvaRaService: CalvaRaService
) : GetCalvaRaModalDataUseCase, CalvaRaUseCasesUtils {

    /**
     * Carries the built `CalvaRaInfo` through to the flag-writing step, together with the flag
     * that should be stored and the prize key that `updateVisitFlag` is given as `verifier`.
     */
    data class CalvaRaInfoWrapper(
        val calvaRaInfo: CalvaRaInfo,
        val calvaRaVisitFlag: CalvaRaVisitFlag,
        val verifier: String
    )

    /**
     * Passes `false`, so the status comes from `refreshCalvaRa` and the contests from
     * `getContests`.
     */
    override fun fetchModalData(): Single<CalvaRaInfo> = getData2(false)
    /**
     * Passes `true`, so the status comes from `syncCalvaRa` and the contests from
     * `getPastWinnerContests`.
     */
    override fun getData(): Single<CalvaRaInfo> = getData2(true)

    /**
     * The role, the pre-banked entry count and the CalvaRa chain are built here as separate
     * Singles. None of them runs until the zip at the end is subscribed. An error from any one of
     * them fails the whole result.
     */
    private fun getData2(checkLocalCache: Boolean): Single<CalvaRaInfo> {
        /**
         * Used only at the end to decide whether this is a guest.
         */
        val getUserRole = sessionService.permissionLevel.toV2Single()
        val preBankEntriesSingle = preBankCalvaRaEntriesService.getPreBankEntryCount()
        /**
         * Credentials come first because both the status call and the prize key need
         * `credentials.userId`.
         */
        val calvaRaInfoSingle =
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
                .flatMap { credentials ->
                    val preBankInfo =
                        if (checkLocalCache) calvaRaService.syncCalvaRa(credentials) else calvaRaService.refreshCalvaRa(
                            credentials
                        )
                    // Everything below runs once per emitted status. The prize key combines the
                    // user id with this drawing's time, so the stored visit flag is kept
                    // separately for each drawing.
                    preBankInfo
                        .flatMap { calvaRaStatus ->
                            val prizeKey = calvaRaService.buildPrizeKey(
                                credentials.userId,
                                calvaRaStatus.drawingTime
                            )
                            /* [Test - Grand Prize Feature] Start */
                            val testStatus = calvaRaService.getTestStatus()
                            // When a test scenario is active, the stored flag is not read at all.
                            // SCENARIO1 and SCENARIO1_2 act as a first visit, SCENARIO2 and
                            // SCENARIO2_2 as already visited, and any other enabled scenario as
                            // result already seen.
                            val visitFlagInfo =
                                if (testStatus != CalvaRaTestStatus.DISABLED) {
                                    Timber.d("Test scenario ENABLED for getCalvaRaVisitFlagStatus")
                                    when (testStatus) {
                                        CalvaRaTestStatus.SCENARIO1, CalvaRaTestStatus.SCENARIO1_2 -> Single.just(
                                            CalvaRaVisitFlag.FIRST_VISIT
                                        )
                                        CalvaRaTestStatus.SCENARIO2, CalvaRaTestStatus.SCENARIO2_2 -> Single.just(
                                            CalvaRaVisitFlag.ALREADY_VISITED
                                        )
                                        else -> Single.just(CalvaRaVisitFlag.CONTEST_RESULT_SEEN)
                                    }
                                } else {
                                    // In normal operation the flag is read from storage under the
                                    // prize key built above.
                                    calvaRaService.getVisitFlag(prizeKey)
                                }
                            /* [Test - Grand Prize Feature] End */
                            val prizePrettyDetails = calvaRaService.fetchPrizeDetails()
                            // Wrapped in a Single only so that it can join the zip. It comes out
                            // as `verifier` and is later used to write the updated flag.
                            val prizeKeySingle = Single.just(prizeKey)
                            // The same `manifest` feeds both helpers, and a null manifest becomes
                            // an empty string. The `false` third argument is passed in both
                            // branches.
                            val contestsSingle = if (checkLocalCache) {
                                getPastWinnerContests(
                                    calvaRaService,
                                    calvaRaStatus.manifest.orEmpty(),
                                    false
                                )
                            } else {
                                getContests(
                                    calvaRaService,
                                    calvaRaStatus.manifest.orEmpty(),
                                    false
                                )
                            }

                            // Waits for all four sources and combines their values in this order.
                            // The second value, the prize details result, is stored as
                            // `easyToSignIn`.
                            Single.zip(
                                visitFlagInfo,
                                prizePrettyDetails,
                                prizeKeySingle,
                                contestsSingle
                            ) { visitFlag, isPrizeEasySignedIn, verifier, contests ->
                                var updatedFlag = CalvaRaVisitFlag.INVALID_STATE

                                // Despite the variable name, this reads the YESTERDAY contest.
                                // That is the drawing whose winner decides the congratulations
                                // animation.
                                val todaysContestResult = getContestForDate(
                                    contests,
                                    CalvaRaUseCasesUtils.ContestDate.YESTERDAY
                                )
                                val todaysWinner = todaysContestResult?.winner
                                /* [Test - Grand Prize Feature] Start */
                                val scenarioStatus = calvaRaService.getTestStatus()
                                // Only SCENARIO1_2 and SCENARIO2_2 force this to true. The status
                                // is read again here because it may be reset to DISABLED after
                                // each run.
                                val isFrequentVisitor =
                                    if (scenarioStatus != CalvaRaTestStatus.DISABLED) {
                                        when (scenarioStatus) {
                                            CalvaRaTestStatus.SCENARIO1_2, CalvaRaTestStatus.SCENARIO2_2 -> true
                                            else -> false
                                        }
                                    } else false
                                // Example: yesterday's winner is not pending and the flag is
                                // ALREADY_VISITED, so this is true. If the winner is still
                                // pending, or the flag is already CONTEST_RESULT_SEEN, it is false
                                // unless a frequent-visitor scenario forces it.
                                val shouldShowCongrats =
                                    isFrequentVisitor || (todaysWinner != null && !todaysWinner.pending && visitFlag != CalvaRaVisitFlag.CONTEST_RESULT_SEEN)
                                /* [Test - Grand Prize Feature] End */
                                var animationType = CalvaRaAnimationType.NO_ANIMATION
                                var shouldShowMostRecentWinner = false
                                // `updatedFlag` stays INVALID_STATE unless a branch sets it, and
                                // INVALID_STATE later means nothing is written. FIRST_VISIT with
                                // congrats gives FULL_REVEAL_AND_CONGRATS and stores
                                // CONTEST_RESULT_SEEN. FIRST_VISIT without congrats gives
                                // FULL_REVEAL and stores ALREADY_VISITED. ALREADY_VISITED with
                                // congrats gives CONGRATS and stores CONTEST_RESULT_SEEN. Every
                                // other case shows no animation and stores nothing.
                                when (visitFlag) {
                                    CalvaRaVisitFlag.FIRST_VISIT -> {
                                        animationType = if (shouldShowCongrats) {
                                            updatedFlag = CalvaRaVisitFlag.CONTEST_RESULT_SEEN
                                            CalvaRaAnimationType.FULL_REVEAL_AND_CONGRATS
                                        } else {
                                            updatedFlag = CalvaRaVisitFlag.ALREADY_VISITED
                                            CalvaRaAnimationType.FULL_REVEAL
                                        }
                                        // This is the only path that allows the day-before prize
                                        // to be built further down.
                                        shouldShowMostRecentWinner = true
                                    }
                                    CalvaRaVisitFlag.ALREADY_VISITED -> {
                                        animationType = if (shouldShowCongrats) {
                                            updatedFlag = CalvaRaVisitFlag.CONTEST_RESULT_SEEN
                                            CalvaRaAnimationType.CONGRATS
                                        } else {
                                            CalvaRaAnimationType.NO_ANIMATION
                                        }
                                        shouldShowMostRecentWinner = false
                                    }
                                    else -> {
                                        animationType = CalvaRaAnimationType.NO_ANIMATION
                                        shouldShowMostRecentWinner = false
                                    }
                                }

                                // Looks up the winner by position, using the date's `index` in
                                // `contests`, instead of going through `getContestForDate`. TODAY
                                // never has a winner here.
                                fun buildWinner(contestDate: CalvaRaUseCasesUtils.ContestDate): CalvaRaInfo.Winner {
                                    val currentWinner = when (contestDate) {
                                        CalvaRaUseCasesUtils.ContestDate.YESTERDAY -> contests[CalvaRaUseCasesUtils.ContestDate.YESTERDAY.index].winner
                                        CalvaRaUseCasesUtils.ContestDate.DAY_BEFORE -> contests[CalvaRaUseCasesUtils.ContestDate.DAY_BEFORE.index].winner
                                        CalvaRaUseCasesUtils.ContestDate.TODAY -> null
                                    }
                                    // A missing winner becomes a placeholder with empty name and
                                    // place fields and `pending` set to true, so callers always
                                    // receive a `Winner` object.
                                    return if (currentWinner == null) {
                                        CalvaRaInfo.Winner("", "", "", "", true)
                                    } else {
                                        currentWinner.prizePatrolWinner
                                        // The null-able last name, state and city are turned into
                                        // empty strings.
                                        CalvaRaInfo.Winner(
                                            currentWinner.firstName,
                                            currentWinner.lastName.orEmpty(),
                                            currentWinner.state.orEmpty(),
                                            currentWinner.city.orEmpty(),
                                            currentWinner.pending,
                                            currentWinner.giveAway
                                        )
                                    }
                                }

                                // A null `maxEntries` is treated as false.
                                val calvaRaInfo = CalvaRaInfo(calvaRaStatus.maxEntries ?: false)
                                var todaysPrize: CalvaRaInfo.CalvaRa? = null
                                var featuredLastWeeksWinnerPrize: CalvaRaInfo.CalvaRa? = null
                                var recentWinnerPrize: CalvaRaInfo.CalvaRa? = null
                                // With an empty contest list, all three prizes stay null and only
                                // the flags, animation and dates below are set.
                                if (contests.isNotEmpty()) {
                                    val todaysContest = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.TODAY
                                    )
                                    val todaysPrizeInfo = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.TODAY
                                    )?.let { contest ->
                                        val featuredPrize = contest.prize
                                        // `!==` against null is a reference check, so it behaves
                                        // the same as `!= null` here. A contest without a prize
                                        // yields a null `todaysPrize`.
                                        if (featuredPrize !== null) {
                                            val listPrizeBuilder = CalvaRaInfo.CalvaRa.Builder()
                                            // `isSweepstakes` is always the opposite of `isCash`.
                                            listPrizeBuilder.isSweepstakes = !featuredPrize.isCash
                                            listPrizeBuilder.isCash =
                                                featuredPrize.isCash

                                            featuredPrize.band
                                            listPrizeBuilder.prettyDetail = featuredPrize.detail
                                            listPrizeBuilder.name = featuredPrize.name
                                            // Today's prize shows the running entry total,
                                            // defaulting to 0 when it is null. For guests the
                                            // pre-banked count is added to this value at the end.
                                            listPrizeBuilder.entries =
                                                calvaRaStatus.totalEntries ?: 0
                                            listPrizeBuilder.prizeImage =
                                                featuredPrize.imageURL
                                            // An empty thumbnail falls back to the full image URL.
                                            listPrizeBuilder.thumbnailUrl =
                                                featuredPrize.imageThumbnail.ifEmpty { featuredPrize.imageURL }
                                            listPrizeBuilder.value = featuredPrize.value
                                            // `contestEnd` is set only when the contest has a
                                            // non-empty date. Otherwise the builder keeps its own
                                            // default.
                                            if (!todaysContest?.date.isNullOrEmpty()) {
                                                listPrizeBuilder.contestEnd =
                                                    TimeUtils.parseDateOrNow(todaysContest?.date!!)
                                            }
                                            listPrizeBuilder.build()
                                        } else null
                                    }
                                    todaysPrize = todaysPrizeInfo

                                    val recentWinnerPrizeInfo = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.YESTERDAY
                                    )
                                    // The YESTERDAY contest is looked up twice. The prize comes
                                    // from the first lookup and the date from the second, and both
                                    // point at the same entry.
                                    val recentPrizeInfo = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.YESTERDAY
                                    )?.let { contest ->
                                        val featuredPrize = recentWinnerPrizeInfo?.prize
                                        if (featuredPrize !== null) {
                                            val listPrizeBuilder = CalvaRaInfo.CalvaRa.Builder()
                                            featuredPrize.band
                                            listPrizeBuilder.prettyDetail = featuredPrize.detail
                                            listPrizeBuilder.name = featuredPrize.name
                                            listPrizeBuilder.isSweepstakes = !featuredPrize.isCash
                                            listPrizeBuilder.isCash =
                                                featuredPrize.isCash
                                            // Yesterday's prize counts the entries from the
                                            // previous drawing rather than the running total.
                                            listPrizeBuilder.entries =
                                                calvaRaStatus.entriesFromPrevDrawing ?: 0
                                            listPrizeBuilder.prizeImage =
                                                featuredPrize.imageURL
                                            listPrizeBuilder.thumbnailUrl =
                                                featuredPrize.imageThumbnail.ifEmpty { featuredPrize.imageURL }
                                            listPrizeBuilder.value = featuredPrize.value
                                            if (!contest.date.isNullOrEmpty()) {
                                                listPrizeBuilder.contestEnd =
                                                    TimeUtils.parseDateOrNow(
                                                        contest.date!!
                                                    )
                                            }
                                            // The winner block is attached to yesterday's and the
                                            // day-before prizes only, never to today's.
                                            listPrizeBuilder.winner = buildWinner(
                                                CalvaRaUseCasesUtils.ContestDate.YESTERDAY
                                            )
                                            listPrizeBuilder.build()
                                        } else null
                                    }
                                    recentWinnerPrize = recentPrizeInfo

                                    val lastWeekPrizeInfo = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.DAY_BEFORE
                                    )
                                    // Built only on a first visit and only when the DAY_BEFORE
                                    // contest has a prize. This prize gets no `entries` value.
                                    val lastWeekPrize = getContestForDate(
                                        contests,
                                        CalvaRaUseCasesUtils.ContestDate.DAY_BEFORE
                                    )?.let { contest ->
                                        val featuredPrize = lastWeekPrizeInfo?.prize
                                        if (shouldShowMostRecentWinner && featuredPrize !== null) {
                                            val listPrizeBuilder = CalvaRaInfo.CalvaRa.Builder()
                                            featuredPrize.band
                                            listPrizeBuilder.prettyDetail = featuredPrize.detail
                                            listPrizeBuilder.name = featuredPrize.name
                                            listPrizeBuilder.isSweepstakes = !featuredPrize.isCash
                                            listPrizeBuilder.isCash =
                                                featuredPrize.isCash
                                            listPrizeBuilder.prizeImage =
                                                featuredPrize.imageURL
                                            listPrizeBuilder.thumbnailUrl =
                                                featuredPrize.imageThumbnail.ifEmpty { featuredPrize.imageURL }
                                            listPrizeBuilder.value = featuredPrize.value
                                            if (!contest.date.isNullOrEmpty()) {
                                                listPrizeBuilder.contestEnd =
                                                    TimeUtils.parseDateOrNow(
                                                        contest.date!!
                                                    )
                                            }
                                            listPrizeBuilder.winner = buildWinner(
                                                CalvaRaUseCasesUtils.ContestDate.DAY_BEFORE
                                            )
                                            listPrizeBuilder.build()
                                        } else null
                                    }
                                    featuredLastWeeksWinnerPrize = lastWeekPrize
                                }

                                // The result is filled in here, after the prize logic. Any prize
                                // that was not built stays null.
                                calvaRaInfo.animationType = animationType
                                calvaRaInfo.featuredLastWeeksWinnerPrize =
                                    featuredLastWeeksWinnerPrize
                                calvaRaInfo.recentWinnerPrize = recentWinnerPrize
                                calvaRaInfo.todaysPrize = todaysPrize
                                calvaRaInfo.easyToSignIn = isPrizeEasySignedIn
                                // `endTime` comes from the status, not from a contest. It is
                                // converted through the same `TimeUtils.parseDateOrNow` helper
                                // used for the contest dates.
                                calvaRaInfo.contestFinished =
                                    TimeUtils.parseDateOrNow(calvaRaStatus.endTime)
                                // Hands the new flag and the prize key on to the flag-writing
                                // step, which needs both.
                                return@zip CalvaRaInfoWrapper(
                                    calvaRaInfo,
                                    updatedFlag,
                                    verifier
                                )
                            }
                        }
                        .flatMap { wrapper ->
                            (if (calvaRaService.getTestStatus() == CalvaRaTestStatus.DISABLED && wrapper.calvaRaVisitFlag != CalvaRaVisitFlag.INVALID_STATE) {
                                // The flag is written only when no test scenario is active and a
                                // new flag was chosen. This stops a test run or an unchanged visit
                                // from overwriting the stored state. The following `map` then
                                // resets the test status to DISABLED on every run, so a scenario
                                // applies to one load only.
                                calvaRaService.updateVisitFlag(
                                    wrapper.calvaRaVisitFlag,
                                    wrapper.verifier
                                )
                            } else {
                                // Only logs the reason for skipping. Both skip reasons go through
                                // the same pass-through below.
                                if (wrapper.calvaRaVisitFlag == CalvaRaVisitFlag.INVALID_STATE)
                                    Timber.d(" Update of Visit flag not required")
                                else
                                    Timber.d("Test scenario ENABLED for updateCalvaRaVisitFlag NOT updating the FLAG")
                                // Emits the unchanged flag so that the following `map` still runs.
                                // That `map` clears the test status and returns the built info.
                                Single.just(wrapper.calvaRaVisitFlag)
                            })
                                .map {
                                    /* [Test - Grand Prize Feature] Start */
                                    calvaRaService.setTestStatus(CalvaRaTestStatus.DISABLED)
                                    /* [Test - Grand Prize Feature] End */

                                    return@map wrapper.calvaRaInfo
                                }
                        }
                }

        /**
         * For a GUEST, the pre-banked entry count is added to today's prize entries. Example: 5
         * running entries plus 3 banked entries gives 8. If there is no today's prize, nothing is
         * added.
         */
        return Single.zip(
            getUserRole,
            preBankEntriesSingle,
            calvaRaInfoSingle
        ) { role, bankedEntries, calvaRaInfo ->
            if (role == UserTypePermission.GUEST) {
                // Pre-banked entries
                calvaRaInfo.todaysPrize?.let { it.entries += bankedEntries }
                // Set only for guests. Other roles keep whatever value the built `CalvaRaInfo`
                // already has.
                calvaRaInfo.isGuest = true
            }
            // The same `CalvaRaInfo` instance from the chain is returned, changed in place for
            // guests.
            return@zip calvaRaInfo
        }
    }
}
