/*
 * Handles an app refresh event by reloading the queue on the io scheduler and keeping the
 * subscription on the presenter. It preloads ads unless the opening animation is running, then
 * marks the event used.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.eventbus.AppRefreshEventBus
import pch.apps.pchsweeps.utils.ktx.toV1Completable

import rx.Completable
import rx.Single
import rx.schedulers.Schedulers

import timber.log.Timber

internal class RefreshSubscriptionHandler(private val presenter: MainActivityPresenterImpl) :
        (AppRefreshEventBus.AppRefreshEvent) -> Unit {
    override fun invoke(event: AppRefreshEventBus.AppRefreshEvent) {
        // Every type other than midnight only reloads the queue, and its success or failure is
        // just logged.
        val subscription = when (event.getRefreshType()) {
            // Clears the queue first and loads it only after clearing completes; if the clear
            // fails, the load is skipped and the error is logged.
            AppRefreshEventBus.AppRefreshEvent.RefreshType.MID_NITE_REFRESH -> {
                presenter.clearQueueUseCase.clearQueue().toV1Completable()
                        .andThen(Completable.fromAction(presenter::loadQueue))
                        .subscribeOn(Schedulers.io())
                        .subscribe({ Timber.tag("QUEUE_MANAGER").d("queue cleared") }, QueueClearErrorLogger())
            }
            else                                         -> Single.fromCallable { presenter.loadQueue() }
                    .subscribeOn(Schedulers.io())
                    .subscribe(QueueRefreshSuccessLogger(),
                            { e: Throwable -> Timber.tag("QUEUE_MANAGER").e(e, "app refresh failed") })
        }
        // Subscribe returns at once, so the steps below run while the queue work may still be in
        // progress.
        presenter.addSubscription(subscription)
        // While the opening animation is running, the refresh still reloads the queue but skips
        // the ad preload.
        if (!presenter.openingAnimInProgress) {
            presenter.preLoadAds()
        }
        // marks the event as handled so the filter skips it next time
        event.used = true
    }
}
