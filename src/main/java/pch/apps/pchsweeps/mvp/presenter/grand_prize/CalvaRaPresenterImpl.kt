/*
 * Loads grand-prize contest info through use cases, turns it into one ContainerData snapshot
 * (prize descriptions, notifications, label, entry flag, animation type) and drives the pop-up
 * view from that snapshot. updateInfo builds the snapshot and pushes countdowns, and playAnimation
 * picks the view state from its animation type. The getters and onPopUpClosed only read the
 * snapshot and return null, false or "" before any data arrives. When an animation is requested
 * before data exists, the awaitingData flag makes the next updateInfo play it. Click-logging calls
 * are fire-and-forget, and their errors are logged and dropped.
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.eventbus.CalvaRaModalEventBus
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaAnimationType
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaModalDataUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaWinnersUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetRulesConfigUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaMoreWinnersClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelHelpClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelMoreInfoClickUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackHeaderViewClickUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import timber.log.Timber

class CalvaRaPresenterImpl constructor(
    pathInterface: ActionPathHelper,
    private val myTrueTime: MyTrueTime,
    private val trackHeaderViewClickUseCase: TrackHeaderViewClickUseCase,
    private val calvaRaSwivelMoreInfoClickUseCase: CalvaRaSwivelMoreInfoClickUseCase,
    private val calvaRaSwivelHelpClickUseCase: CalvaRaSwivelHelpClickUseCase,
    internal val getCalvaRaModalDataUseCase: GetCalvaRaModalDataUseCase,
    private val calvaRaGetRulesConfigUseCase: CalvaRaGetRulesConfigUseCase,
    private val getCalvaRaWinnersUseCase: GetCalvaRaWinnersUseCase,
    private val getCalvaRaMoreWinnersClickUseCase: CalvaRaMoreWinnersClickUseCase
) : Rx2PresenterImpl<CalvaRaPopUpView>(pathInterface),
    CalvaRaPresenter {

    /**
     * Replaced wholesale on every updateInfo call, never patched, so readers always see a snapshot
     * from a single CalvaRaInfo.
     */
    private var containerData: ContainerData? = null
    /**
     * Each updateInfo branch sets exactly one of these two to the computed countdown and zeroes
     * the other. The full-reveal states use winnerCountdownMillis, and the other states use
     * countdownMillis.
     */
    private var countdownMillis: Long = 0
    private var winnerCountdownMillis: Long = 0
    /**
     * Set when playAnimation runs with no data yet, and cleared once an animation actually plays.
     */
    private var awaitingData: Boolean = false

    override fun onPrizeDetailsRequest() {
        // Congratulations are offered only in the STARTED_REVEAL state; any other state, or no
        // data, does nothing.
        if (containerData?.animationType == CalvaRaAnimationType.STARTED_REVEAL) {
            view?.showCongratulations()
        }
    }

    private fun playAnimation(first: Boolean) {
        // The field is copied to a local so the smart cast holds for the whole when block.
        val containerData = this.containerData
        if (containerData != null) {
            awaitingData = false
            if (first) {
                // Yesterday's winners are shown only on the first play, which comes from a fresh
                // load in onDismiss, and not on later replays.
                view?.showYesterdayWinners()
            }
            Timber.d("Animation type: ${containerData.animationType}")
            when (containerData.animationType) {
                // Index 1 exists only for the two full-reveal types, because updateInfo adds the
                // secondary description at 0 and the primary at 1 only in that branch.
                CalvaRaAnimationType.FULL_REVEAL -> view?.showPrizeDetails(containerData.descriptions[1])
                CalvaRaAnimationType.FULL_REVEAL_AND_CONGRATS -> view?.showPrizeDetailsDialog(containerData.descriptions[1])
                CalvaRaAnimationType.CONGRATS -> view?.hideScreen()
                CalvaRaAnimationType.STARTED_REVEAL -> view?.showWinnerScreen()
                else -> view?.showProcessing()
            }
        }
        // With no data yet, the request is remembered so that a later updateInfo(…, false) can
        // replay it.
        if (this.containerData == null) {
            awaitingData = true
        }
        // Loading is hidden in every case, even when nothing could be played.
        view?.hideLoading()
    }

    /**
     * Shared error callback for the data subscriptions below; it logs the error and shows a
     * generic error dialog whatever the cause.
     */
    fun handleError(error: Throwable) {
        Timber.e(error, "There was an error in the Grand prize pivot, ")
        view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }

    override fun onPrizeInfoRequest() {
        playAnimation(false)
    }

    /**
     * Builds the snapshot, pushes empty state and countdowns to the view, then plays the animation
     * when first is true or when one is waiting for data.
     */
    fun updateInfo(info: CalvaRaInfo, first: Boolean) {
        containerData = ContainerData()
        val prizeDescriptions = mutableListOf<ContainerData.PrizeDescription>()
        val notifications = mutableListOf<ContainerData.Notification>()

        val animationType = info.animationType
        val primaryPrize = info.todaysPrize
        val secondaryPrize = info.recentWinnerPrize
        val tertiaryPrize = info.featuredLastWeeksWinnerPrize
        val startDate = info.contestFinished
        // Milliseconds from now until the contest end, for example an end at 10:00:00 with the
        // true time at 09:59:00 gives 60000.
        val countdown = (startDate?.time ?: 0L) - myTrueTime.getCurrentTime().time
        // maxEntries is attached only to the primary prize's entry; the secondary entry below
        // always gets false.
        val flag: Boolean = info.maxEntries
        when (animationType) {
            CalvaRaAnimationType.FULL_REVEAL, CalvaRaAnimationType.FULL_REVEAL_AND_CONGRATS -> {
                // Order matters: the secondary description goes in at index 0 and the primary at
                // index 1, and playAnimation and the prizeDescription getters rely on this.
                val secondaryDesc = createPrizeDescription(secondaryPrize)
                prizeDescriptions.add(secondaryDesc)
                val primaryDesc = createPrizeDescription(primaryPrize)
                primaryDesc.description = primaryPrize?.prettyDetail ?: ""
                prizeDescriptions.add(primaryDesc)
                val secondaryEntry = ContainerData.Entry(secondaryPrize?.entries ?: 0, false)
                secondaryEntry.details = secondaryPrize?.prettyDetail
                secondaryDesc.entry = secondaryEntry
                primaryDesc.entry = ContainerData.Entry(primaryPrize?.entries ?: 0, flag)
                // The first notification here is last week's featured winner without
                // congratulations, so onPopUpClosed shows it as the yesterday screen.
                notifications.add(createWinnerNotification(tertiaryPrize, false))
                val winner: CalvaRaInfo.Winner? = secondaryPrize?.winner
                // True when the secondary prize has a winner still marked pending. A missing
                // winner gives false and leads to the winner notification.
                val isCurrentUserWinner = winner != null && winner.pending

                // In the combined reveal-and-congrats state the winner notification shows, not
                // the prize notification, even while the secondary prize's winner is pending.
                if (isCurrentUserWinner && animationType != CalvaRaAnimationType.FULL_REVEAL_AND_CONGRATS) {
                    notifications.add(createPrizeNotification(secondaryPrize))
                } else {
                    notifications.add(createWinnerNotification(secondaryPrize, true))
                }
                this.countdownMillis = 0
                this.winnerCountdownMillis = countdown
            }

            CalvaRaAnimationType.CONGRATS -> {
                val primaryDesc = createPrizeDescription(primaryPrize)
                primaryDesc.description = primaryPrize?.prettyDetail ?: ""
                prizeDescriptions.add(primaryDesc)
                val primaryEntry = ContainerData.Entry(primaryPrize?.entries ?: 0, flag)
                primaryEntry.details = primaryPrize?.prettyDetail
                primaryDesc.entry = primaryEntry
                // In the congrats state both a processing-style prize notification and a
                // congratulations winner notification are added for the secondary prize, in that
                // order.
                notifications.add(createPrizeNotification(secondaryPrize))
                notifications.add(createWinnerNotification(secondaryPrize, true))
                this.countdownMillis = countdown
                this.winnerCountdownMillis = 0
            }
            else -> {
                // Covers every other animation type, including STARTED_REVEAL and NO_ANIMATION. It
                // has only one description, so descriptions[1] is absent here.
                val primaryDesc = createPrizeDescription(primaryPrize)
                primaryDesc.description = primaryPrize?.prettyDetail ?: ""
                prizeDescriptions.add(primaryDesc)
                val primaryEntry = ContainerData.Entry(primaryPrize?.entries ?: 0, flag)
                primaryEntry.details = primaryPrize?.prettyDetail
                primaryDesc.entry = primaryEntry
                val winner: CalvaRaInfo.Winner? = secondaryPrize?.winner
                if (winner != null && winner.pending) {
                    notifications.add(createPrizeNotification(secondaryPrize))
                } else {
                    notifications.add(createWinnerNotification(secondaryPrize, true))
                }
                this.countdownMillis = countdown
                this.winnerCountdownMillis = 0
            }
        }
        containerData?.let {
            // The label falls back to "N/A" when no contest end date is given.
            it.label = info.contestFinished?.let { date -> TimeUtils.formatDate("MMM d hh:mm aa z", date) } ?: "N/A"
            it.animationType = info.animationType
            it.notifications = notifications
            it.descriptions = prizeDescriptions
            it.isEntryEnabled = info.easyToSignIn
        }
        view?.showEmptyState()
        // Countdowns are pushed before the animation choice so the view has them whichever state
        // follows.
        view?.showCountdown(countdownMillis, winnerCountdownMillis)
        if (first) {
            playAnimation(true)
        } else if (awaitingData) {
            playAnimation(false)
        }
    }

    /**
     * An unfinished notification, which onPopUpClosed maps to the processing screen. The amount is
     * the prize's entry count, and 0 when there is no prize.
     */
    private fun createPrizeNotification(prize: CalvaRaInfo.CalvaRa?): ContainerData.Notification {
        return ContainerData.Notification.Builder()
            .setFinished(false)
            .setPrizeName(prize?.name)
            .setAmount(prize?.entries ?: 0)
            .setTitle(prize?.name)
            .createNotification()
    }

    private fun createWinnerNotification(prize: CalvaRaInfo.CalvaRa?, isCongrats: Boolean): ContainerData.Notification {
        // A winner counts here only when one exists and is no longer pending. Only in that case
        // are the winner's prize, city and state added.
        val hasWinner: Boolean = prize?.winner != null && !prize.winner!!.pending
        // The first name is set even for a pending winner, while prize, city and state are added
        // only below.
        var builder: ContainerData.Notification.Builder = ContainerData.Notification.Builder()
            .setFinished(true)
            .setCongratulations(isCongrats)
            .setPrizeName(prize?.name)
            .setSubtitle(prize?.prettyDetail)
            .setTitle(prize?.name)
            .setWinnerName(prize?.winner?.firstName)

        if (hasWinner) {
            // hasWinner being true means both prize and winner were non-null when checked.
            val winner = prize!!.winner!!
            builder = builder.setWinnerPrize(winner.prize)
                .setWinnerCity(winner.city)
                .setWinnerState(winner.state)
        }

        // This is true when there is no winner at all, as well as when the winner is still
        // pending.
        val currentUserWinner = prize?.winner == null || prize.winner!!.pending
        return builder.setCurrentUserWinner(currentUserWinner).createNotification()
    }

    /**
     * A null prize still gives a description, with null name, value and image and both flags
     * false.
     */
    private fun createPrizeDescription(prize: CalvaRaInfo.CalvaRa?): ContainerData.PrizeDescription {
        return ContainerData.PrizeDescription(
            prize?.name,
            prize?.value,
            prize?.isCash ?: false,
            prize?.isSweepstakes ?: false,
            prize?.prizeImage
        )
    }

    override val prizeDescription: ContainerData.PrizeDescription?
        get() = if (containerData?.descriptions == null || containerData?.descriptions!!.size <= 1) {
            null
        } else containerData?.descriptions!![1]

    override val secondaryPrizeDescription: ContainerData.PrizeDescription?
        get() = if (containerData?.descriptions == null || containerData?.descriptions!!.isEmpty()) {
            null
        } else containerData?.descriptions!![0]

    override fun onCalvaRaSwivelMoreInfo(prizeTitle: String) {
        this.calvaRaSwivelMoreInfoClickUseCase.onClick(prizeTitle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                Timber.e(it, "Error logging Grand Prize More Info Button event")
                true
            }.subscribe()
    }

    override val isEntryEnabled: Boolean
        get() = containerData?.isEntryEnabled == true

    override fun onCalvaRaSwivelHelp() {
        this.calvaRaSwivelHelpClickUseCase.onClick()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                Timber.e(it, "Error logging Grand Prize Help Button event")
                true
            }.subscribe()
    }

    override fun onTermsRequest() {
        // Despite the name, this only logs the "See Past Winners" click, with the same error
        // swallowing as the other click handlers.
        this.getCalvaRaMoreWinnersClickUseCase.onMoreWinnersClick()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                Timber.e(it, "Error logging Grand Prize 'See Past Winners' Button event")
                true
            }.subscribe()
    }

    override val isPrizeAvailable: Boolean
        get() = containerData?.animationType == CalvaRaAnimationType.NO_ANIMATION

    override fun onDismiss() {
        // Math.random() gives [0, 1), so the delay is 3500 to 4499 ms; for example 0.25 gives 250
        // + 3500 = 3750 ms.
        val randomizedMillis: Long = ((Math.random() * 1.0E3)).toLong() + 3500
        view?.showLoading()
        // Wait a random delay before reloading the modal data
        val single = Observable.interval(randomizedMillis, TimeUnit.MILLISECONDS)
            .firstOrError()
            .flatMap { this.getCalvaRaModalDataUseCase.fetchModalData() }
        // The result is treated as a first load, so yesterday's winners are shown again before the
        // animation.
        subscribeSingle(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { info -> updateInfo(info, true) },
            { throwable -> handleError(throwable) }
        )
    }

    override fun onHeaderLinkClicked(option: NavigationLogService.HeaderLinkOption) {
        subscribeCompletable(
            this.trackHeaderViewClickUseCase.onClickEvent(option)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { }
        )
    }

    override fun onPopUpShown() {
        subscribeSingle(
            this.getCalvaRaWinnersUseCase.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { winners -> view?.showWinners(winners as List<CalvaRaWinner>) },
            { throwable -> handleError(throwable) }
        )
    }

    override fun onPopUpClosed() {
        containerData?.notifications?.let { notifications ->
            notifications.forEachIndexed { index: Int, notification: ContainerData.Notification ->
                val isPrizeNotification = index == 0
                // Unfinished notifications come only from createPrizeNotification; finished ones
                // split by their congratulations flag.
                if (!notification.isFinished) {
                    view?.showNotification(notification, CalvaRaPopUpView.NotificationTypes.SCREEN_PROCESSING, isPrizeNotification)
                } else {
                    if (notification.isCongratulations) {
                        view?.showNotification(notification, CalvaRaPopUpView.NotificationTypes.SCREEN_CONGRATULATIONS, isPrizeNotification)
                    } else {
                        view?.showNotification(notification, CalvaRaPopUpView.NotificationTypes.SCREEN_YESTERDAY, isPrizeNotification)
                    }
                }
            }
        }
    }

    override val prizeTitle: String
        get() = containerData?.label ?: ""

    override fun onClaimRequest() {
        // The modal data, the rules links and the close events are three independent
        // subscriptions, so their callbacks may reach the main thread in any order.
        subscribeSingle(
            this.getCalvaRaModalDataUseCase.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { info -> updateInfo(info, false) },
            { throwable -> handleError(throwable) }
        )
        // A missing current path is sent to the rules use case as an empty string.
        val result = getCurrentPath() ?: ""
        subscribeSingle(
            this.calvaRaGetRulesConfigUseCase.get(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { rules -> view?.showPrizeInfo(rules.privacyPolicyHeaderLink, rules.officialRulesHeaderLink, rules.factsHeaderLink) },
            { throwable -> handleError(throwable) }
        )
        addDisposable(
            CalvaRaModalEventBus.getInstance().actionEvent
                .toV2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { action ->
                        if (action === CalvaRaModalEventBus.ActionEvent.CLOSE) {
                            this.view?.dismiss()
                        }
                    },
                    { throwable -> handleError(throwable) })
        )
    }

    override fun detachView() {
        // destroy runs before the base detach.
        destroy()
        super.detachView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
