/*
 * Loads the daily cash contest, renders it on the attached view, logs user taps, and handles
 * failures for the daily cash screen. Each load does its work on the IO scheduler and delivers
 * results on the Android main thread. Every successful load caches its EntriesData and then passes
 * the five-part result to showContest. Every failure goes to showError, which maps the exception
 * to a tap detail, logs a DISMISS tap and closes the view. Entering the sweep submits an entry
 * first and then reloads the contest, so the screen shows the state after submission.
 */
package pch.apps.pchsweeps.mvp.presenter.fenravio

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import pch.apps.libraries.utils.time.TimeConstants
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.InvalidDailyCashDatesException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.InvalidEntrySubmissionException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.exception.WinnersMissingException
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestStatus
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfoStatus
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetDailyCashContestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.OnOptionTapUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.RestoreDailyCashContestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.SubmitDailyCashEntryUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.ui.fenravio.DailyCashView
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.BigWinner
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.DailyWinners
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.Winner
import pch.apps.pchsweeps.ui.fenravio.winners_section.model.WinnerViewType
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.TimeUtils

import timber.log.Timber

class DailyCashPresenterImpl(
    pathInterface: ActionPathHelper,
    private val getDailyCashContestUseCase: GetDailyCashContestUseCase,
    private val restoreDailyCashContestUseCase: RestoreDailyCashContestUseCase,
    private val onOptionTapUseCase: OnOptionTapUseCase,
    private val submitDailyCashEntryUseCase: SubmitDailyCashEntryUseCase
) : Rx2PresenterImpl<DailyCashView>(pathInterface), DailyCashPresenter {

    /**
     * The JvmName moves the property getter off the JVM name getEntriesData, which would clash
     * with the overriding getEntriesData() function. The property holds the last successfully
     * loaded data.
     */
    @get:JvmName("entriesDataProperty")
    var entriesData: EntriesData? = null

    /**
     * Always passes false as the loading flag, even though a progress indicator is shown here. On
     * failure the screen is dismissed through showError.
     */
    override fun openDailyCash(openMethod: DailyCashLogService.OpenMethod) {
        view?.showProgress(true)

        subscribeSingle(
            getDailyCashContestUseCase.getDailyCashContest(openMethod, false, getCurrentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { (contestCashEntry, contestInfo, winnersInfo, entriesData, chestData) ->
                this.entriesData = entriesData
                // The cache is updated before rendering, so getEntriesData already returns the new
                // data while the view is drawing.
                showContest(contestCashEntry, contestInfo, winnersInfo, entriesData, chestData)
            },
            ::showError
        )
    }

    override fun getEntriesData(): EntriesData? = entriesData

    /**
     * onCompleted runs after the log call finishes, whether it succeeded or failed. Because of
     * this, a dismiss that waits on it always happens.
     */
    private fun sendTapOption(
        tapOption: DailyCashLogService.TapOption,
        tapDetails: DailyCashLogService.TapDetails?,
        onCompleted: (() -> Unit)?
    ) {

        addDisposable(
            onOptionTapUseCase.onOptionTap(tapOption, tapDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onCompleted?.invoke() },
                    {
                        // A logging failure is only written to the log and is never shown to the
                        // user.
                        Timber.e(it, "There was an error while sending DailyCash Tap Event: $tapOption")
                        onCompleted?.invoke()
                    }
                )
        )
    }

    /**
     * A fresh contest is fetched when either id or source is null or empty. For example, id "abc"
     * with source "" goes to the fresh fetch. The contest is restored only when both are present.
     */
    private fun loadContest(contestId: String?, source: String?, showLoading: Boolean = true) {
        // Progress is shown whatever the value of showLoading. That flag is only passed on to the
        // use case.
        view?.showProgress(true)

        subscribeSingle(
            when {
                contestId.isNullOrEmpty() || source.isNullOrEmpty() -> {
                    getDailyCashContestUseCase.getDailyCashContest(
                        DailyCashLogService.OpenMethod.NONE,
                        showLoading,
                        getCurrentPath()
                    )
                }
                else -> {
                    // The restore call is given the helper from the base class and this presenter
                    // itself.
                    restoreDailyCashContestUseCase.restore(
                        actionPathHelper,
                        contestId,
                        source,
                        showLoading,
                        this
                    )
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { (contestCashEntry, contestInfo, winnersInfo, entriesData, chestData) ->
                this.entriesData = entriesData
                showContest(contestCashEntry, contestInfo, winnersInfo, entriesData, chestData)
            },
            ::showError
        )
    }

    /**
     * Fills the view from top to bottom: backgrounds, rule links, date, images, entries, winners,
     * enter section, and last the in-app notification. The progress indicator is hidden first.
     */
    fun showContest(
        contestCashEntry: String,
        contestInfo: ContestInfo,
        winnersInfo: WinnersInfo,
        entriesData: EntriesData,
        chestData: NextCarouselChestData
    ) {

        // If no view is attached, nothing is rendered and the progress indicator stays as it was.
        view?.run {
            showProgress(false)
            //screen background
            loadBackgrounds(
                contestInfo.imgBgBorderAndFlag,
                contestInfo.imgBgBorderAndFlagGrayed,
                contestInfo.backgroundTopColor,
                contestInfo.backgroundBottomColor
            )
            // rules info
            showHeaderLinks(contestInfo.rules, contestInfo.facts)

            // date text: month and day separated by a /
            val date = TimeUtils.parseServerDate(contestInfo.readOnlyDate)
            // If the server date cannot be parsed, an empty string is shown instead of a date.
            val dateString = date?.let { TimeUtils.formatDate("MM/dd", date) }.orEmpty()
            // The date is marked as ended only for ContestStatus.ENDED.
            showDate(dateString, contestInfo.status == ContestStatus.ENDED)

            // header image and logo banner
            showImages(contestInfo.imgHeader, contestInfo.imgMedallion)
            // sub header banner, only while an entry can still be applied
            if (contestInfo.canApplyForEntry) showDescriptionImage(contestInfo.imgSubHeader)
            // entry info
            showEntries(
                contestCashEntry,
                !contestInfo.canApplyForEntry,
                contestInfo.primaryColor,
                contestInfo.secondaryColor,
                entriesData,
                chestData
            )
            // winners section
            val winners = winnersInfo.dailyWinners.map {
                // Each daily entry from the server becomes a ready row. Prizes are formatted as US
                // currency, so 1000 becomes "$1,000.00". The same date appears in a long format
                // for the big winner and in a short format for the row.
                DailyWinners(
                    BigWinner(
                        it.mainWinner.name,
                        it.mainWinner.location,
                        NumberFormat.getCurrencyInstance(Locale.US).format(it.mainWinner.prize),
                        date = TimeUtils.formatDate("EEEE, MMMM d yyyy", it.date)
                    ),
                    winnerList = it.secondaryWinners.map { secondaryWinner ->
                        Winner(
                            name = secondaryWinner.name,
                            prize = NumberFormat.getCurrencyInstance(Locale.US).format(
                                secondaryWinner.prize
                            )
                        )
                    },
                    date = TimeUtils.formatDate("EEE M/d/yyyy", it.date),
                    type = WinnerViewType.WINNERS_READY

                )
            }.toMutableList()
            // At most one placeholder row is added, after all the ready rows. Any other status
            // adds nothing.
            when (winnersInfo.status) {
                // Yesterday is computed as server midnight today minus 86,400,000 ms (24 × 60 × 60
                // × 1000). The result is put back into a calendar in the server time zone before
                // it is formatted.
                WinnersInfoStatus.DRAWING_IN_PROGRESS -> {
                    // winners are not yet available: show yesterday's drawing as pending,
                    // using midnight of today minus one day
                    val yesterdayDate = TimeUtils.getServerCalendarAt(0, 0, 0).time
                        .time.minus(86_400_000L)
                        .let { Calendar.getInstance(TimeConstants.SERVER_TIME_ZONE).apply { timeInMillis = it } }
                        .time

                    // The pending row carries only a date and its type, with no winners.
                    winners.add(
                        DailyWinners(
                            date = TimeUtils.formatDate("EEE M/d/yyyy", yesterdayDate),
                            type = WinnerViewType.WINNERS_PENDING
                        )
                    )
                }
                // The date shown here is the start of today in server time, not yesterday.
                WinnersInfoStatus.COME_BACK_AT_MIDNIGHT -> {
                    // winners are not yet available: tell the user they are coming later
                    val todayDate = TimeUtils.getServerStartOfDay().time
                    // Carries only a date and the WINNERS_TOMORROW type.
                    winners.add(
                        DailyWinners(
                            date = TimeUtils.formatDate("EEE M/d/yyyy", todayDate),
                            type = WinnerViewType.WINNERS_TOMORROW
                        )
                    )
                }
                else -> {
                }
            }
            //finally we show the compiled data to the screen
            initWinners(contestInfo.secondaryColor, ArrayList(winners))
            // tells the screen whether the contest has already started
            showEnterSection(contestInfo.status == ContestStatus.STARTED)
            // notifies the view that the contest was shown
            showInApp()
        }
    }

    /**
     * Checks the throwable and its direct cause only, in this order, and the first match wins.
     * Exceptions nested more deeply are logged as UNDEFINED.
     */
    internal fun showError(throwable: Throwable) {
        val tapDetails = when {
            throwable is InvalidDailyCashDatesException
                    || throwable.cause is InvalidDailyCashDatesException -> {
                DailyCashLogService.TapDetails.INVALID_DATES
            }
            throwable is InvalidEntrySubmissionException
                    || throwable.cause is InvalidEntrySubmissionException -> {
                DailyCashLogService.TapDetails.INVALID_ENTRY_SUBMISSION
            }
            throwable is WinnersMissingException
                    || throwable.cause is WinnersMissingException -> {
                DailyCashLogService.TapDetails.WINNERS_MISSING
            }
            else -> DailyCashLogService.TapDetails.UNDEFINED
        }

        // The view is dismissed only after the DISMISS log attempt has finished.
        sendTapOption(DailyCashLogService.TapOption.DISMISS, tapDetails) {
            view?.dismiss()
        }
    }

    /**
     * Plain taps are logged with no details and no follow-up action.
     */
    override fun onTapOption(tapOption: DailyCashLogService.TapOption) {
        sendTapOption(tapOption, null, null)
    }

    /**
     * Loads without asking the use case to show loading. reInit asks for it.
     */
    override fun initDailyCash(contestId: String?, source: String?) {
        loadContest(contestId, source, false)
    }

    /**
     * Closing logs a DISMISS tap first and dismisses when the log attempt ends.
     */
    override fun onCloseRequest() {
        sendTapOption(DailyCashLogService.TapOption.DISMISS, null) {
            view?.dismiss()
        }
    }

    /**
     * The ENTER_NOW log runs on its own and is not awaited. The contest is fetched again only
     * after the submission completes. If submission fails, the fetch is skipped and showError
     * dismisses the screen. No progress indicator is shown here.
     */
    override fun onEnterSweep() {
        sendTapOption(DailyCashLogService.TapOption.ENTER_NOW, null, null)
        subscribeSingle(
            submitDailyCashEntryUseCase.submitEntry(getCurrentPath())
                .andThen(
                    getDailyCashContestUseCase.getDailyCashContest(
                        DailyCashLogService.OpenMethod.NONE,
                        false,
                        getCurrentPath()
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { (contestCashEntry, contestInfo, winnersInfo, entriesData, chestData) ->
                this.entriesData = entriesData
                // The screen is redrawn with the state after the entry, including the updated
                // entries data.
                showContest(contestCashEntry, contestInfo, winnersInfo, entriesData, chestData)
            },
            ::showError
        )
    }

    /**
     * Uses the default of true, so the use case may show its loading state.
     */
    override fun reInit(contestId: String?, source: String?) {
        loadContest(contestId, source)
    }
}
