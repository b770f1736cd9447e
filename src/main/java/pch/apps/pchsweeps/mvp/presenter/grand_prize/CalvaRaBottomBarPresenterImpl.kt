/*
 * Drives the grand prize bottom bar view from a set of use cases. Content fetches feed the clock
 * and counters, while entries-earned, pending-message and bonus results are wrapped as AnimContent
 * objects for the view to play. Each subscribeSingle call sends its success to onContentLoaded or
 * showAnimContent and its failure to onContentError. Most work is subscribed on the io scheduler
 * and observed on the Android main thread. State is shared between calls: onContentLoaded caches
 * notification entries that fetchPendingMessages can replay, and the entriesAnimating flag decides
 * whether showAnimContent or onAnimContentEnd calls navigateToIndex(3).
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue.EnqueueAllUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaPendingBonusResultUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaPreBankedEntriesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaBarFetchContentUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaFetchPendingMessagesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaOnEntriesEarnedUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaBottomBarView
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS
import pch.apps.pchsweeps.utils.ktx.toV1Single2

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Actions
import rx.schedulers.Schedulers

import timber.log.Timber

class CalvaRaBottomBarPresenterImpl constructor(
        pathInterface: ActionPathHelper,
        private val mEnqueueAllUseCase: EnqueueAllUseCase,
        private val mMyTrueTime: MyTrueTime,
        private val getCalvaRaPendingBonusResultUseCase: GetCalvaRaPendingBonusResultUseCase,
        private val calvaRaBarFetchContentUseCase: CalvaRaBarFetchContentUseCase,
        private val calvaRaOnEntriesEarnedUseCase: CalvaRaOnEntriesEarnedUseCase,
        private val calvaRaFetchPendingMessagesUseCase: CalvaRaFetchPendingMessagesUseCase,
        private val getCalvaRaPreBankedEntriesUseCase: GetCalvaRaPreBankedEntriesUseCase
) : RX1PresenterImpl<CalvaRaBottomBarView>(pathInterface), CalvaRaBottomBarPresenter {

    /**
     * Stays null until setBottomBarType is called; onAnimContentEnd only navigates when this
     * equals DASHBOARD, so a null type never advances the queue.
     */
    private var bottomBarType: CalvaRaBottomBarView.BottomBarType? = null
    /**
     * Takes the argument of fetchPendingMessages, which is true when called from
     * onPendingMessagesRequest; onEntriesAnimatorRequest and onBonusRequest reset it to false so
     * their animations do not trigger navigateToIndex(3).
     */
    private var entriesAnimating: Boolean = false
    /**
     * Holds the last non-empty entries list seen by onContentLoaded; fetchPendingMessages replays
     * it when its own response has no entries and then empties it, so a cached batch is consumed
     * by one fetch.
     */
    private val pendingMessages: MutableList<CalvaRaNotificationType> = mutableListOf()

    override fun onClockTimeExpired() {
        val minimum: Int = 3500
        val maximum: Int = 1000

        // The delay is random * 1000 + 3500 ms, so with Math.random() in [0, 1) the wait runs from
        // 3500 ms up to just under 4500 ms, e.g. 0.4 gives 3900 ms; elementAtOrError(0) keeps only
        // the first interval tick, so the Single emits once and then fetches content with the
        // animating flag set.
        val single = Observable.interval(
                (Math.random() * maximum + minimum).toLong(), TimeUnit.MILLISECONDS).elementAtOrError(0).toV1Single2()
                .flatMap {
                    fetchCalvaRaContent(true)
                }

        subscribeSingle(single,
                { onContentLoaded(it) },
                { onContentError(it) })

    }

    override fun onPendingMessagesRequest() {
        fetchPendingMessages(true)
    }

    override fun onEntriesAnimatorRequest() {
        // Each earned-entries result becomes an AnimContent whose frames are its entries, whose
        // duration is pointsEarned and whose message is the user name; it is visible only for
        // PENDING or ENABLED bonus status.
        val singleEntries = calvaRaOnEntriesEarnedUseCase.onEntriesEarned(getCurrentPath()).toV1Single2().map {

                    with(it) {

                        object : CalvaRaBottomBarView.AnimContent {
                            override fun getCount(): Int =
                                    entriesInfo.entryCount

                            override fun isEnabled(): Boolean =
                                    entriesInfo.bonusEligible

                            override fun isVisible(): Boolean =
                                    entriesInfo.bonusStatus == CalvaRaBonusStatus.PENDING ||
                                        entriesInfo.bonusStatus == CalvaRaBonusStatus.ENABLED

                            override fun getAnimFrames(): ArrayList<CalvaRaNotificationType> =
                                    entriesInfo.entries

                            override fun getAnimDuration(): Int =
                                    entriesInfo.pointsEarned

                            override fun getAnimMessage(): String =
                                    userName
                        }
                    }

                }

        // Any error in this chain, including a failed Boolean cast, is turned into false, so a
        // queue failure does not stop the earned-entries animation from being shown.
        val obsDashboardQueue = mEnqueueAllUseCase.enqueueAll(getCurrentPath()).map { it as Boolean }.toV1Single2().doOnSuccess {
            Timber.tag("QUEUE_MANAGER").d("successfully enqueued after token activity ( token animation) " +
                    "for: $bottomBarType")
        }.onErrorReturn { false }

        // Reset before subscribing so that showAnimContent and onAnimContentEnd do not navigate
        // for this animation unless another request sets the flag again first.
        entriesAnimating = false
        // flatMap runs enqueueAll only after the entries result arrives and emits the AnimContent
        // only once enqueueing finishes, so the view gets the animation after the queue has been
        // filled.
        val animation = singleEntries.flatMap {
            val animContent = it
            obsDashboardQueue.map {
                animContent
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(animation,
                { showAnimContent(it) },
                { onContentError(it) }
        )

    }

    override fun refreshContent() {
        subscribeSingle(fetchCalvaRaContent(false),
                { onContentLoaded(it) },
                { onContentError(it) }
        )
    }

    /**
     * The parameter shadows the field and is copied into it before the fetch starts, so later
     * showAnimContent and onAnimContentEnd calls see this value.
     */
    fun fetchPendingMessages(entriesAnimating: Boolean) {
        this.entriesAnimating = entriesAnimating
        val observable = calvaRaFetchPendingMessagesUseCase.fetchPendingMessages().toV1Single2()
                .map {

                    with(it) {
                        val entriesList = ArrayList<CalvaRaNotificationType>()

                        // Frames come from the response when it has entries, otherwise from the
                        // cache; e.g. cache [A, B] with an empty response gives frames [A, B].
                        if (entriesInfo.entries.isEmpty())
                            entriesList.addAll(pendingMessages)
                        else
                            entriesList.addAll(entriesInfo.entries)

                        // The cache is emptied in both branches, so cached entries are not
                        // replayed by the next fetch.
                        pendingMessages.clear()

                        object : CalvaRaBottomBarView.AnimContent {
                            override fun getCount(): Int =
                                    entriesInfo.entryCount

                            override fun isEnabled(): Boolean =
                                    entriesInfo.bonusEligible

                            override fun isVisible(): Boolean =
                                    entriesInfo.bonusStatus == CalvaRaBonusStatus.PENDING ||
                                        entriesInfo.bonusStatus == CalvaRaBonusStatus.ENABLED

                            override fun getAnimFrames(): ArrayList<CalvaRaNotificationType> =
                                    entriesList

                            override fun getAnimDuration(): Int =
                                    entriesInfo.pointsEarned

                            override fun getAnimMessage(): String =
                                    userName
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(observable,
                { showAnimContent(it) },
                { onContentError(it) }
        )

    }

    fun showAnimContent(animContent: CalvaRaBottomBarView.AnimContent?) {
        if (view != null) {
            // When pending-message playback has no frames, navigateToIndex(3) is called here at
            // once rather than from onAnimContentEnd; the content is still passed to the view
            // afterwards.
            if (entriesAnimating && animContent?.animFrames?.isEmpty()!!) {
                navigateToIndex(3)
            }
            view?.setAnimContent(animContent)
        }
    }

    fun onContentLoaded(entryInfo: CalvaRaEntryInfo?) {
        if (entryInfo != null) {
            // Remaining time is createdDate minus the true-time clock in milliseconds; e.g.
            // createdDate 5000 ms ahead of now gives 5000, and a past createdDate gives a negative
            // value.
            val remainingTime = entryInfo.createdDate.time - mMyTrueTime.currentTime.time

            view?.setClockRemainingTime(remainingTime)

            // Computed once here, so the Content object reports the status as it was when this
            // entry info was loaded.
            val calvaRaVisible = entryInfo.bonusStatus == CalvaRaBonusStatus.PENDING ||
                    entryInfo.bonusStatus == CalvaRaBonusStatus.ENABLED

            view?.setContent(object : CalvaRaBottomBarView.Content {
                override fun getCount(): Int =
                        entryInfo.entryCount

                override fun isEnabled(): Boolean =
                        entryInfo.bonusEligible

                override fun isVisible(): Boolean =
                        calvaRaVisible

            })

            val entries = entryInfo.entries

            // An empty entries list leaves the previous cache untouched; a non-empty one replaces
            // it entirely.
            if (entries.isNotEmpty()) {
                pendingMessages.clear()
                pendingMessages.addAll(entries)
            }

        }
    }

    fun onContentError(throwable: Throwable) {
        Timber.e(throwable, "There was an unexpected error in the bottom bar!")
        // The error is always logged, but the dialog is only shown while a view is attached.
        if (isViewAttached)
            view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }


    private fun fetchCalvaRaContent(isAnimating: Boolean): Single<CalvaRaEntryInfo> {
        val activityTracker = getCurrentPath()
        // The isAnimating flag is passed straight to the use case; subscription happens on io and
        // results are delivered on the main thread.
        return calvaRaBarFetchContentUseCase.fetch(isAnimating)
                .toV1Single2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun onAnimContentEnd(animContent: CalvaRaBottomBarView.AnimContent?) {
        // Only content with animDuration (pointsEarned) of 0 is considered, and navigation also
        // needs a DASHBOARD bar and pending-message playback.
        if (animContent != null && animContent.animDuration == 0) {
            if (bottomBarType == CalvaRaBottomBarView.BottomBarType.DASHBOARD && entriesAnimating) {
                Timber.tag("QUEUE_MANAGER").d("Grand Prize " +
                        "notifications animation END!!... " +
                        "updating the action status and " +
                        "executing next action")
                navigateToIndex(3)
            }
        }
    }

    override fun setBottomBarType(bottomBarType: CalvaRaBottomBarView.BottomBarType?) {
        this.bottomBarType = bottomBarType
    }

    override fun checkPreBankCalvaRaEntries() {
        // Errors are ignored through an empty action, counts of zero or less leave the view
        // unchanged, and the subscription is registered through addSubscription.
        getCalvaRaPreBankedEntriesUseCase.get().toV1Single2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entries ->
                    if (entries > 0) {
                        view?.setPreBankEntries(entries)
                    }
                }, Actions.empty<Throwable, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>())
                .also { addSubscription(it) }
    }

    override fun onBonusRequest() {
        val single: Single<CalvaRaBottomBarView.AnimContent> = getCalvaRaPendingBonusResultUseCase.get().toV1Single2().map<CalvaRaBottomBarView.AnimContent> {
            with(it) {
                object : CalvaRaBottomBarView.AnimContent {
                    override fun getCount(): Int =
                            entriesInfo.entryCount

                    override fun isEnabled(): Boolean =
                            entriesInfo.bonusEligible

                    override fun isVisible(): Boolean =
                            entriesInfo.bonusStatus == CalvaRaBonusStatus.PENDING ||
                                entriesInfo.bonusStatus == CalvaRaBonusStatus.ENABLED

                    override fun getAnimFrames(): ArrayList<CalvaRaNotificationType> =
                            entriesInfo.entries

                    override fun getAnimDuration(): Int =
                            entriesInfo.pointsEarned

                    override fun getAnimMessage(): String =
                            userName
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Cleared so that showAnimContent and onAnimContentEnd treat the bonus result as not part
        // of pending-message playback.
        entriesAnimating = false

        subscribeSingle(single,
                { showAnimContent(it) },
                { onContentError(it) }
        )

    }
}
