package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.calvara.model.cache.contest.CalvaRaContest
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber

internal interface CalvaRaUseCasesUtils {
  /**
   * The index is the position in a contest list ordered newest first: today at 0, yesterday at 1,
   * the day before at 2.
   */
  enum class ContestDate(val index: Int) {
    DAY_BEFORE(2), YESTERDAY(1), TODAY(0)
  }

  /**
   * Fetches the past winner contests, merging the live contests
   * with static ones so that at least 3 are returned.
   *
   * @param [manifestURL] manifest of the contests
   * @return model of live and static contests found
   */
  fun getPastWinnerContests(calvaRaService: CalvaRaService,
                            manifestURL: String,
                            liveOnly: Boolean): Single<List<CalvaRaContest>> {
    return getMergedContestInfo(calvaRaService, manifestURL, true, liveOnly)
  }

  /**
   * Fetches the contests, merging the live contests
   * with static ones so that at least 3 are returned.
   *
   * @param [manifestURL] manifest of the contests
   * @return model of live and static contests found
   */
  fun getContests(calvaRaService: CalvaRaService,
                  manifestURL: String,
                  liveOnly: Boolean): Single<List<CalvaRaContest>> {
    return getMergedContestInfo(calvaRaService, manifestURL, false, liveOnly)
  }

  private fun getMergedContestInfo(calvaRaService: CalvaRaService,
                                   currentContestState: String?,
                                   pastWinners: Boolean,
                                   onlyPastWinners: Boolean): Single<List<CalvaRaContest>> {
    // Both sources must succeed; an error in either fails the whole merge.
    return Single.zip(
        calvaRaService.fetchPrizeSummary(),
        calvaRaService.updateVisitState(currentContestState, pastWinners),
        BiFunction<kotlin.collections.List<CalvaRaContest>,
            kotlin.collections.List<CalvaRaContest>,
            kotlin.collections.List<CalvaRaContest>> { staticContestList, liveContestList ->
          var packagedContests = liveContestList
          // Past winners are the live contests no longer active, so an active contest (today's) is
          // dropped before padding.
          if (onlyPastWinners) {
            // keep only the live contests that are no longer active
            packagedContests = liveContestList.filter { !it.isActive }
          }
          // if we dont have 3 live contests
          // just fill in missing spots with static contests
          if (packagedContests.size < 3) {
            val summaryContests = mutableListOf<CalvaRaContest>()
            summaryContests.addAll(packagedContests)
            // Pads from the start of the static list up to three entries; with 1 live contest this
            // takes static items 0 and 1. If the static list holds fewer than the missing count,
            // subList throws and the Single errors.
            summaryContests.addAll(staticContestList.subList(0, 3 - packagedContests.size))
            packagedContests = summaryContests
          }
          packagedContests
        }
    )
  }

  /**
   * Fetches contest index for a date expected to be setup as
   * a 3 element array.
   *
   * @param contestList the contests to look up in
   * @param contestDate the date to use for lookup
   * @return contest for date
   */
  fun getContestForDate(contestList: List<CalvaRaContest>,
                        contestDate: ContestDate): CalvaRaContest? {
    // A list of size 2 has no DAY_BEFORE entry (index 2), so null is returned rather than an index
    // error.
    if (contestList.size < contestDate.index + 1) {
      return null
    }
    return when (contestDate) {
      ContestDate.TODAY -> contestList[ContestDate.TODAY.index]
      CalvaRaUseCasesUtils.ContestDate.YESTERDAY -> contestList[ContestDate.YESTERDAY.index]
      ContestDate.DAY_BEFORE -> contestList[ContestDate.DAY_BEFORE.index]
    }
  }

  /**
   * Checks whether the max entries of the contest were reached,
   * clearing the stored prize state when they were.
   *
   * @param gmt   grand prize gmt (timezone)
   * @return was total entries reached
   */
  fun checkMaxEntriesReached(calvaRaService: CalvaRaService,
                             gmt: String,
                             calvaRaStatus: CalvaRaStatus): Single<Boolean> {

    val key = calvaRaService.buildPrizeKey(gmt, calvaRaStatus.drawingTime)
    val maxEntriesReached = calvaRaStatus.maxEntries
    // bail early
    if (maxEntriesReached == false) {
      return Single.just(false)
    }
    // The emitted value is the visited flag itself; stored state is cleared only when the key was
    // visited, and the clear completes before the flag is emitted.
    return calvaRaService.hasVisitedPrize(key)
        .flatMap { visited ->
          (if (visited)
            calvaRaService.clearPrizeState(key)
          else Completable.complete())
              .andThen(Single.just(visited))
        }
  }

  /**
   * Reads the prize bonus status and saves a new one when it is not set yet
   * or may be updated. If not being updated just return existing flag.
   *
   * @param gmt          contest gmt (timezone)
   * @param drawingTime  contest drawing time
   * @param updateBonusFlag should canShowBonus be calculated and updated
   * @param enableBonus     should bonus be enabled
   * @return the stored or updated bonus status
   */
  fun getAndUpdateBonusFlagSingle(calvaRaService: CalvaRaService,
                                  gmt: String,
                                  drawingTime: String?,
                                  updateBonusFlag: Boolean,
                                  enableBonus: Boolean): SingleFlatMap<CalvaRaBonusStatus, CalvaRaBonusStatus> {

    val key = calvaRaService.buildPrizeKey(gmt, drawingTime)
    return SingleFlatMap(calvaRaService.getBonusStatus(key),
        Function<CalvaRaBonusStatus, SingleSource<CalvaRaBonusStatus>> { prizeBonusStatus ->
          if (prizeBonusStatus == CalvaRaBonusStatus.NOT_SET || prizeBonusStatus != CalvaRaBonusStatus.PENDING && updateBonusFlag) {
            val status = if (enableBonus) CalvaRaBonusStatus.ENABLED else CalvaRaBonusStatus.DISABLED
            Timber.d("getBonusFlagSingle : $prizeBonusStatus updating to: $status and update flag: $updateBonusFlag")
            // Emits whatever saveBonusStatus returns, not the local status value.
            return@Function calvaRaService
                .saveBonusStatus(key,
                    status)
          }
          Timber.d("getBonusFlagSingle NOT UPDATING : $prizeBonusStatus and update flag: $updateBonusFlag")
          Single.just(prizeBonusStatus)
        })
  }

  /**
   * Calculates and builds [CalvaRaEntryInfo][CalvaRaEntryInfo]
   * determining state of each metric of viewable state
   *
   * @param [updateBonusFlag] if the bonus should be calculated and updated
   * @param [gmt] grand prize gmt (timezone)
   * @param liveContests whether the live contests are used instead of the past winner contests
   * @return status contest status
   */
  fun getEntryInfo(calvaRaService: CalvaRaService,
                   gmt: String,
                   updateBonusFlag: Boolean,
                   calvaRaStatus: CalvaRaStatus,
                   liveContests: Boolean): Single<CalvaRaEntryInfo> {

    val info = CalvaRaEntryInfo()
    // bonusEligible on the entry info takes maxEntries, while the bonus flag below is driven by
    // the status's own bonusEligible; a null in either counts as false.
    info.bonusEligible = calvaRaStatus.maxEntries ?: false
    // max entries check
    val maxEntriesSingle = checkMaxEntriesReached(calvaRaService, gmt, calvaRaStatus)
    info.pointsEarned = 0
    // Missing counts default to 0 so the UI always has a number.
    info.entryCount = calvaRaStatus.totalEntries ?: 0
    // A missing or unparsable end time falls back to now.
    info.createdDate = TimeUtils.parseDateOrNow(calvaRaStatus.endTime)

    // bonus check
    val bonusAvalaible = getAndUpdateBonusFlagSingle(calvaRaService, gmt, calvaRaStatus.drawingTime, updateBonusFlag, calvaRaStatus.bonusEligible ?: false)
        .subscribeOn(Schedulers.io())
    // The four sources are subscribed on the same scheduler so the zip below waits for all of
    // them.
    val entryInfoSingle = Single.just(info).subscribeOn(Schedulers.io())
    val maxEntriesSigle = maxEntriesSingle.subscribeOn(Schedulers.io())

    // winner announced
    val winnersToDisplaySingle = calvaRaService
        .getVisitFlag(calvaRaService.buildPrizeKey(gmt, calvaRaStatus.drawingTime))
        .zipWith(if (liveContests) getContests(calvaRaService, calvaRaStatus.manifest ?: "", false)
        else getPastWinnerContests(calvaRaService, calvaRaStatus.manifest ?: "", false),
            BiFunction<CalvaRaVisitFlag, List<CalvaRaContest>, Boolean> { flag, contests ->
              // build winner announcement
              val yesterday = getContestForDate(contests, ContestDate.YESTERDAY)
              // Uses the contest at index 1; with fewer than two contests there is no winner and
              // no announcement.
              val winner = yesterday?.winner
              val match = calvaRaService.matchesPrizeKey(gmt,
                  calvaRaStatus.drawingTime ?: "")
              // A matching prize key stores the token here, so this zip has that side effect each
              // time it runs, and the match itself suppresses the announcement.
              if (match) {
                calvaRaService.storePrizeToken(gmt, calvaRaStatus.drawingTime ?: "")
              }
              // Announce only when the result was not yet seen, yesterday's winner is known and
              // final, and the key did not already match.
              flag != CalvaRaVisitFlag.CONTEST_RESULT_SEEN && winner != null && !winner.pending && !match
            }).subscribeOn(Schedulers.io())

    // Any failure among the four sources fails the whole entry info.
    return Single.zip(
        bonusAvalaible,
        entryInfoSingle,
        maxEntriesSigle,
        winnersToDisplaySingle,
        Function4<CalvaRaBonusStatus, CalvaRaEntryInfo, Boolean, Boolean, CalvaRaEntryInfo> { bonusFlag, contestInfo, b, winnerAvailable ->

          contestInfo.bonusStatus = bonusFlag
          if (b == true) {
          }
          // prize winner indicator for UI
          if (winnerAvailable) {
            val type = CalvaRaNotificationType.POST_WINNER_ANNOUNCEMENT
            // Appends to the shared info instance created above, so each emission adds one
            // POST_WINNER_ANNOUNCEMENT.
            contestInfo.entries.add(type)
          }
          contestInfo
        })
  }
}
