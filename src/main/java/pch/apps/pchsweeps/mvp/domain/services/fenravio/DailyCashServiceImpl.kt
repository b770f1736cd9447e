/*
 * Serves the daily cash contest by combining the app-load configuration, the current time from
 * trueTime and several DAOs. It merges entry counts and notification flags, works out the contest
 * status and display data, fetches and caches daily winners, and submits an entry through the game
 * DAO. getContestInfo is the shared core: loadDailyCashDates, loadDailyCashWinners and
 * processDailyCash all build on it, and it reads the current time each time it runs. Notification
 * reads and writes use the same key from buildContestDateRange, so they match as long as the
 * configured start and end dates are unchanged. Missing configuration fails through !! with
 * NullPointerException. Inside fromCallable this becomes an onError, but where it runs eagerly it
 * throws to the caller.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.libraries.utils.time.TimeConstants
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.InvalidDailyCashDatesException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.InvalidEntrySubmissionException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.WinnersMissingException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.DailyWinners
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.MainWinner
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.NotificationStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.SecondaryWinner
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfoStatus
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAO
import pch.apps.pchsweeps.persistence.game.GameDAO
import pch.apps.pchsweeps.utils.TimeUtils

import timber.log.Timber

import app.fenravio.DailyCashStatusFunction

/**
 * Holds no mutable state of its own: trueTime supplies the current time for status and winner
 * decisions, and the three DAOs handle all reads and writes.
 */
class DailyCashServiceImpl(
        private val trueTime: MyTrueTime,
        private val dailyCashDAO: DailyCashDAO,
        private val gameDAO: GameDAO,
        private val appDataConfigDAO: AppDataConfigDAO
) : DailyCashService {

    /**
     * Joins the raw configured start and end date strings with an underscore, so start "A" and end
     * "B" give "A_B". It throws NullPointerException if the configuration or either date is
     * missing.
     */
    private fun buildContestDateRange(appLoad: AppLoadManager): String {
        return "${ appLoad.v26Config?.dailyCashConfiguration?.contestStartDate!! }_" +
               "${ appLoad.v26Config?.dailyCashConfiguration?.contestEndDate!! }"
    }

    /**
     * Zips three sources that are each subscribed on the io scheduler: the configured max entries,
     * the current entry count and the user's previous entries. zip waits for all three and fails
     * if any fails. The current count is then saved for the user, and the same EntriesData is
     * emitted only after that save completes; a failed save fails the whole Single.
     */
    override fun loadDailyCashStatus(userCredentials: UserCredentials, appLoad: AppLoadManager): Single<EntriesData> {
        // Falls back to 0 when any configuration level is null, so a missing configuration reports
        // zero allowed entries rather than failing.
        val maxEntries = appLoad.v26Config?.dailyCashConfiguration?.maxEntries ?: 0
        return Single.just(maxEntries)
            .subscribeOn(Schedulers.io())
            .let {
                // The lambda takes max, current, previous in zip order, but EntriesData is built
                // as previous, current, max, so keep both orders in step when changing either.
                Single.zip(it,
                    dailyCashDAO.getDailyCashCurrentEntries().map { entries -> entries.count }.subscribeOn(Schedulers.io()),
                    dailyCashDAO.getDailyCashPreviousEntries(userCredentials).subscribeOn(Schedulers.io()),
                    Function3 { maxEntriesInt: Int, currentEntries: Int, previousEntries: Int ->
                        EntriesData(previousEntries, currentEntries, maxEntriesInt)
                    }
                )
            }
            .flatMap { data ->
                dailyCashDAO.saveEntryCount(data.currentEntries, userCredentials).andThen(Single.just(data))
            }
    }

    /**
     * Reads the first-time and daily notification flags for the user and date-range key in
     * parallel on io, and combines them with DailyCashStatusFunction(gmt).
     */
    override fun getNotificationStatus(gmt: String, appLoad: AppLoadManager): Single<NotificationStatus> {
        Timber.d("Daily Cash Notification status requested for user: $gmt")
        // Computed eagerly, before the Single exists, so missing contest dates throw at call time
        // instead of arriving as onError. It must produce the same key that submitDailyCashEntries
        // stores under.
        val contestDateRange = buildContestDateRange(appLoad)
        return Single.zip(
                dailyCashDAO.getFirstTimeNotification(gmt, contestDateRange).subscribeOn(Schedulers.io()),
                dailyCashDAO.getDailyNotification(gmt, contestDateRange).subscribeOn(Schedulers.io()),
                DailyCashStatusFunction(gmt)
        )
    }

    /**
     * Writes both notification flags under the key that getNotificationStatus reads, so the next
     * status read sees them once this Completable completes.
     */
    override fun submitDailyCashEntries(gmt: String, appLoad: AppLoadManager): Completable {
        Timber.d("Daily Cash Notification status update requested for user: $gmt")
        val contestDateRange = buildContestDateRange(appLoad)
        // merge subscribes to both at once and does not wait for one store to finish before the
        // other. It completes only when both do.
        return Completable.merge(
            listOf(
                dailyCashDAO.storeFirstTimeNotification(gmt, contestDateRange),
                dailyCashDAO.storeDailyNotification(gmt, contestDateRange)
            )
        )
    }

    /**
     * Defers getContestInfo until subscription, so configuration or date-parsing failures arrive
     * as onError and the current time is taken when subscribed.
     */
    override fun loadDailyCashDates(appLoad: AppLoadManager): Single<ContestInfo> {
        return Single.fromCallable {
            getContestInfo(appLoad)
        }
    }

    /**
     * Builds ContestInfo and decides status from one time snapshot. If now is before start, at or
     * after end, or the action controller is not "SweepsController", the status is NOT_AVAILABLE.
     * Otherwise it is STARTED before the read-only start and ENDED from then on. Example: start on
     * day 1, read-only on day 5, end on day 7. Day 3 gives STARTED, day 6 gives ENDED and day 7
     * gives NOT_AVAILABLE.
     */
    fun getContestInfo(appLoad: AppLoadManager): ContestInfo {
        val dailyCashConfiguration = appLoad.v26Config?.dailyCashConfiguration!!
        val baseRulesFactsUrl = appLoad.v26Config?._general!!.rulesBaseUrl!!
        // The rules URL is the base plus rulesFactsId, and the facts URL is that same string with
        // a "#facts" fragment.
        val rulesFactsUrl = "$baseRulesFactsUrl${dailyCashConfiguration.rulesFactsId}"
        val rulesFactsHashUrl = "$baseRulesFactsUrl${dailyCashConfiguration.rulesFactsId}#facts"

        Timber.tag("DailyCash | ContestInfo").d("Current contest Rules & Facts: $rulesFactsUrl")

        val backgroundTopColor = dailyCashConfiguration.backgroundTopColor
        val backgroundBottomColor = dailyCashConfiguration.backgroundBottomColor
        val secondaryColor = dailyCashConfiguration.secondaryColor
        val primaryColor = dailyCashConfiguration.primaryColor

        // An unparseable or missing date fails here through !!, so all three contest dates must be
        // valid for any caller of this method to succeed.
        val startDate = TimeUtils.parseServerDate(dailyCashConfiguration.contestStartDate)!!
        Timber.tag("DailyCash | ContestInfo").d("Start Date: ${dailyCashConfiguration.contestStartDate}")
        val readOnlyStartDate = TimeUtils.parseServerDate(dailyCashConfiguration.contestReadOnlyStartDate)!!
        Timber.tag("DailyCash | ContestInfo").d("Read only Date: ${dailyCashConfiguration.contestReadOnlyStartDate}")
        val endDate = TimeUtils.parseServerDate(dailyCashConfiguration.contestEndDate)!!
        Timber.tag("DailyCash | ContestInfo").d("End Date: ${dailyCashConfiguration.contestEndDate}")
        // Read once so that the status decision and localizedCurrentTime use the same instant.
        val currentTime = trueTime.currentTime

        val cpEntry = dailyCashConfiguration.cpEntry
        // Looks up the entry content by the cpEntry key, and only the first action in it is used
        // for the entry.
        val dailyCashMapContent = appLoad.mapContent?.get(cpEntry)
        val dailyCashAction = dailyCashMapContent?._actions?.get(0)
        // A val assigned in both branches of the if below; Kotlin requires that it be assigned
        // exactly once before use.
        val complete: Boolean
        val status = if (dailyCashMapContent != null && dailyCashAction != null) {
            // The user may apply unless the action status is 3 or 99. processDailyCash sets that
            // same action object to 3 after a successful start, so a later call with the same
            // appLoad reports false.
            complete = (dailyCashAction._status != 3) and (dailyCashAction._status != 99)
            when {
                (currentTime < startDate) or (currentTime >= endDate) or (dailyCashAction._actionController != "SweepsController") -> {
                    ContestStatus.NOT_AVAILABLE
                }
                currentTime < readOnlyStartDate -> {
                    ContestStatus.STARTED
                }
                currentTime >= readOnlyStartDate -> {
                    ContestStatus.ENDED
                }
                else -> {
                    throw InvalidDailyCashDatesException()
                }
            }
        } else {
            // With no content or action, the contest is still returned, but as NOT_AVAILABLE, not
            // open to entry and with actionForEntry null.
            Timber.w("Daily Cash content path/action to get entry is missing")
            complete = false
            ContestStatus.NOT_AVAILABLE
        }

        Timber.tag("DailyCash | ContestInfo").d("Current contest status: ${status.name}")

        // The image paths are appended to baseUrl without adding a separator, so the configured
        // values must supply any slash themselves.
        val baseUrl = appLoad.baseUrl!!
        val imageUrl = "$baseUrl${dailyCashConfiguration.imgHeader}"

        // The medallion image is only set once the contest has ENDED; otherwise it is null.
        val contestOverImageUrl = if (status == ContestStatus.ENDED)
                "$baseUrl${dailyCashConfiguration.imgHeaderContestIsOverMedallion}" else null

        val subHeaderImg = "$baseUrl${dailyCashConfiguration.imgSubHeader}"

        val bgBorderAndFlag = "$baseUrl${dailyCashConfiguration.imgBgBorderAndFlag}"

        val bgBorderAndFlagGrayed = "$baseUrl${dailyCashConfiguration.imgBgBorderAndFlagGrayed}"

        // This is the raw configured string, unlike localizedReadOnlyDate, which is parsed and
        // then reformatted.
        val readOnlyDate = dailyCashConfiguration.contestReadOnlyStartDate

        // These formatted dates are passed only to the localized* fields.
        val formattedStartDate = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", startDate)
        val formattedReadOnlyDate = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", readOnlyStartDate)
        val formattedEndDate = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", endDate)
        val formattedCurrentTime = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", currentTime)

        // actionForEntry is the live action object from appLoad.mapContent, so changes made to it
        // through this result also change the app-load data.
        return ContestInfo(
                canApplyForEntry = complete, facts = rulesFactsHashUrl, actionForEntry = dailyCashAction,
                imgHeader = imageUrl, imgSubHeader = subHeaderImg, imgMedallion = contestOverImageUrl, rules = rulesFactsUrl,
                status = status, readOnlyDate = readOnlyDate, imgBgBorderAndFlag = bgBorderAndFlag,
                imgBgBorderAndFlagGrayed = bgBorderAndFlagGrayed, backgroundTopColor = backgroundTopColor,
                backgroundBottomColor = backgroundBottomColor, primaryColor = primaryColor, secondaryColor = secondaryColor,
                localizedStartDate = formattedStartDate, localizedReadOnlyDate = formattedReadOnlyDate, localizedEndDate = formattedEndDate,
                localizedCurrentTime = formattedCurrentTime
        )
    }

    /**
     * Returns the stored WinnersInfo when the DAO reports a valid cache, with no status
     * recomputed. Otherwise it fetches winners from the first configured winners URL, or an empty
     * string if there is none. It then builds a date-sorted DailyWinners list, derives a status
     * and caches the result with MIDNIGHT expiry, unless drawing is still in progress.
     */
    override fun loadDailyCashEntries(userCredentials: UserCredentials, appLoad: AppLoadManager): Single<WinnersInfo> {
        // run only scopes appLoad; the body also names appLoad explicitly.
        return appLoad.run {
            Timber.d("Daily Cash Winners info requested")
            dailyCashDAO.getCachedDailyCash().flatMap { isCacheAvailable ->
                    when {
                        isCacheAvailable -> {
                            Timber.d("Winners info cache available/valid")
                            dailyCashDAO.getCachedEntries()
                        }
                        else -> {
                            Timber.d("Winners info cache unavailable/expired. Fetching information")
                            appDataConfigDAO.getAppDataConfig().flatMap { config ->
                                dailyCashDAO.getWinnersInfo(config.appWinnersUrlList?.firstOrNull().orEmpty(), userCredentials).map { response ->

                                    val contestStartDate = TimeUtils.parseServerDate(appLoad.v26Config!!.dailyCashConfiguration.contestStartDate)!!
                                    // The read-only start date is when entries stop.
                                    val readOnlyStartDate = TimeUtils.parseServerDate(appLoad.v26Config!!.dailyCashConfiguration.contestReadOnlyStartDate)!!

                                    // Each contest id is split on "-" into year, month and day
                                    // integers. A non-numeric part throws NumberFormatException,
                                    // which fails the Single, and fewer than three parts throws
                                    // IndexOutOfBoundsException.
                                    val info = response.contestList.map { contest ->
                                        // The contest id holds the contest date as year-month-day
                                        contest.id.split("-").map { it.toInt() }.let {
                                            val year = it[0]
                                            val month = it[1]
                                            val day = it[2]
                                            // clear() zeroes all fields first, so the date is
                                            // midnight in the default zone. Month is reduced by
                                            // one because Calendar months start at 0: an id month
                                            // of 3 is stored as 2.
                                            val calendar = Calendar.getInstance(TimeConstants.DEFAULT_TIMEZONE).apply {
                                                clear()
                                                set(year, month - 1, day)
                                            }

                                            // The first winner is the main one, and an empty
                                            // winners list throws here. minus removes only the
                                            // first equal element, so an identical duplicate of
                                            // the main winner stays among the secondaries.
                                            val mainWinner = contest.winners[0]
                                            val secondaryWinners = contest.winners.minus(mainWinner)
                                            // Builds the display strings as "first lastInitial"
                                            // for the name and "city, state" for the place.
                                            val mainWinnerName = "${ mainWinner.firstName } ${ mainWinner.lastNameInitial }"
                                            val mainWinnerCity = "${ mainWinner.city }, ${ mainWinner.state }"
                                            val main = MainWinner(mainWinnerName, mainWinnerCity, mainWinner.cashAmount)
                                            val secondary = secondaryWinners.map { secondaryWinner ->
                                                val secondaryWinnerName = "${
                                                secondaryWinner.firstName
                                                } ${
                                                secondaryWinner.lastNameInitial
                                                }"
                                                SecondaryWinner(secondaryWinnerName, secondaryWinner.cashAmount)
                                            }

                                            DailyWinners(calendar.time, main, secondary)
                                        }
                                    }.sortedBy { it.date }

                                    // On the contest start day the result is always
                                    // COME_BACK_AT_MIDNIGHT, even when the list is empty; the
                                    // empty-list check below never runs then.
                                    val status: WinnersInfoStatus = when {
                                        trueTime.isSameDay(contestStartDate.time) -> WinnersInfoStatus.COME_BACK_AT_MIDNIGHT
                                        else -> {
                                            val previousDayCalendar = Calendar.getInstance(TimeConstants.DEFAULT_TIMEZONE).apply {
                                                // Yesterday is taken as now minus 24 hours in
                                                // milliseconds. It is matched by YEAR and
                                                // DAY_OF_YEAR in the default zone, so time of day is
                                                // ignored.
                                                timeInMillis = trueTime.currentTime.time - 86400000L
                                            }

                                            // True when no contest in the list falls on
                                            // yesterday's calendar day.
                                            val previousDayDataNotAvailable = info.firstOrNull { dailyWinners ->
                                                val calendar = Calendar.getInstance(TimeConstants.DEFAULT_TIMEZONE).apply { timeInMillis = dailyWinners.date.time }
                                                previousDayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && previousDayCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(
                                                        Calendar.DAY_OF_YEAR)
                                            } == null

                                            // Yesterday's winners are still being drawn while they are missing before the read-only start
                                            val isDrawingInProgress = previousDayCalendar.time.before(readOnlyStartDate) and previousDayDataNotAvailable

                                            // The order matters. A missing yesterday before the
                                            // read-only start gives DRAWING_IN_PROGRESS even when
                                            // the list is empty. Only an empty list outside that
                                            // case throws WinnersMissingException, and anything
                                            // else is WINNERS_AVAILABLE.
                                            when {
                                                isDrawingInProgress -> WinnersInfoStatus.DRAWING_IN_PROGRESS
                                                info.isEmpty() -> throw WinnersMissingException()
                                                else -> WinnersInfoStatus.WINNERS_AVAILABLE
                                            }
                                        }
                                    }

                                    WinnersInfo(status, info)
                                }.flatMap { info ->
                                    Timber.d("Winners info successfully loaded")
                                    // DRAWING_IN_PROGRESS results are not cached, so the next call
                                    // fetches again. Other results are saved, and info is emitted
                                    // only after the save completes.
                                    when (info.status) {
                                        WinnersInfoStatus.DRAWING_IN_PROGRESS -> {
                                            Completable.complete()
                                        }
                                        else -> {
                                            Timber.d("Updating winners cache")
                                            dailyCashDAO.saveWinners(info, ExpirationPolicy.MIDNIGHT)
                                        }
                                    }.andThen(Single.just(info))
                                }
                            }
                        }
                    }
                }

        }
    }

    /**
     * Emits only the ContestStatus from getContestInfo, evaluated at subscription; no winner data
     * is read here.
     */
    override fun loadDailyCashWinners(appLoad: AppLoadManager): Single<ContestStatus> {
        return Single.fromCallable {
            getContestInfo(appLoad)
        }.map { it.status }
    }

    /**
     * getContestInfo runs eagerly here, so configuration errors throw before any Completable is
     * returned. A missing action yields InvalidEntrySubmissionException. Otherwise the game is
     * started with the action id, and on success the action's _status is set to 3, which makes
     * later contest info report that entry as no longer allowed.
     */
    override fun processDailyCash(appLoad: AppLoadManager, userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Completable {
        val entryInfo = getContestInfo(appLoad)
        Timber.d("Applying for Daily Cash entry | Game ID: ${entryInfo.actionForEntry?._id}")
        return when {
            entryInfo.actionForEntry == null -> {
                Completable.error(InvalidEntrySubmissionException())
            }
            else -> {
                // run just applies map to the DAO result. The assignment happens only for a
                // successful emission, and toCompletable then discards the mapped value.
                gameDAO.startGame(userCredentials, entryInfo.actionForEntry._id, cbl).run {
                    map { entryInfo.actionForEntry._status = 3 }
                }.toCompletable()
                        .onErrorResumeNext {
                            // Any failure from starting the game is replaced by
                            // InvalidEntrySubmissionException, so the original cause does not
                            // reach the subscriber.
                            Completable.error(InvalidEntrySubmissionException())
                        }
            }
        }
    }
}
