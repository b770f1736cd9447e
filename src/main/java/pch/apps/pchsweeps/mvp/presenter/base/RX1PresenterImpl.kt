/*
 * Implements the RxJava 1 presenter by subscribing sources and tracking each Subscription in one
 * of two lazily created CompositeSubscriptions. Each subscribe helper sends network errors to a
 * RETRY dialog on the view, whose callback resubscribes the same source with the same handlers;
 * other errors go to the caller's handler. Teardown runs in order: detachView removes the view,
 * unsubscribes the primary set, then calls destroy for the secondary set. Both sets are nulled
 * afterwards, so a later subscription starts a fresh set.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.cons.ERRORS

import rx.Completable
import rx.Observable
import rx.Observer
import rx.Single
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

open class RX1PresenterImpl<T : View> constructor(pathInterface: ActionPathHelper) : PresenterImpl<T>(pathInterface), RX1Presenter<T> {
    /**
     * Primary subscriptions, cancelled by detachView.
     */
    @JvmField
    var subscriptions: CompositeSubscription? = null
    /**
     * Secondary subscriptions, cancelled only through destroy, which detachView also calls.
     */
    @JvmField
    var secondarySubscriptions: CompositeSubscription? = null

    fun subscribeCompletable(completable: Completable, onComplete: Action0, onError: Action1<in Throwable>) {
        // A retry resubscribes the same Completable, so a cold source runs again from the start,
        // and each retry adds one more subscription to the primary set.
        val callback: () -> Unit = { subscribeCompletable(completable, onComplete, onError) }
        // Network errors offer a retry dialog instead of reaching onError
        val onErrorAux = Action1<Throwable> { throwable ->
            if (isNetworkError(throwable)) {
                view?.showActionDialog(ERRORS.NETWORK_ERROR.value, "RETRY", callback)
            } else {
                onError.call(throwable)
            }
        }
        val subscription = completable.subscribe(onComplete, onErrorAux)
        addSubscription(subscription)
    }

    fun subscribeCompletableWithError(completable: Completable, onError: Action1<in Throwable>) {
        subscribeCompletable(completable, Action0 { }, onError)
    }

    fun <R> subscribeSingleWithRetry(single: Single<R>, observer: Observer<R>) {
        val callback: () -> Unit = { subscribeSingleWithRetry(single, observer) }
        // Single errors pass through RetryObserver just as Observable errors do, so network
        // failures become a retry prompt.
        val subscription = single.subscribe(RetryObserver(observer, this@RX1PresenterImpl, callback))
        addSubscription(subscription)
    }

    fun addSecondarySubscription(subscription: Subscription) {
        if (secondarySubscriptions == null) {
            secondarySubscriptions = CompositeSubscription()
        }
        if (secondarySubscriptions != null) {
            secondarySubscriptions!!.add(subscription)
        }
    }

    final override fun getPresenter(): Presenter<T> {
        return this
    }

    override fun onIndexChanged(index: Int) {}

    /**
     * Clears only the secondary set; primary subscriptions stay active unless detachView is
     * called.
     */
    final override fun destroy() {
        if (secondarySubscriptions != null) {
            secondarySubscriptions!!.unsubscribe()
        }
        secondarySubscriptions = null
    }

    final override fun subscribeCompletableDefault(completable: Completable) {
        // Network errors still show the retry dialog here; only other errors are swallowed by the
        // empty handler.
        subscribeCompletable(completable, Action0 { }, Action1<Throwable> { })
    }

    final override fun <R> subscribeObservable(observable: Observable<R>, onNext: Action1<in R>, onError: Action1<in Throwable>) {
        subscribeObservableWithRetry(observable, BuildObserver(onError, onNext))
    }

    final override fun getView(): T? {
        return view
    }

    final override fun <R> subscribeSingle(single: Single<R>, onNext: Action1<in R>, onError: Action1<in Throwable>) {
        subscribeSingleWithRetry(single, BuildObserver(onError, onNext))
    }

    final override fun <R> subscribeObservableDefault(observable: Observable<R>) {
        subscribeObservable(observable, Action1<R> { }, Action1<Throwable> { })
    }

    final override fun <R> subscribeObservableWithRetry(observable: Observable<R>, observer: Observer<R>) {
        val callback: () -> Unit = { subscribeObservableWithRetry(observable, observer) }
        val subscription = observable.subscribe(RetryObserver(observer, this@RX1PresenterImpl, callback))
        addSubscription(subscription)
    }

    final override fun addSubscription(subscription: Subscription) {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }
        if (subscriptions != null) {
            subscriptions!!.add(subscription)
        }
    }

    /**
     * Subscriptions added after this go into a new set, since both sets end up null.
     */
    final override fun detachView() {
        removeView()
        if (subscriptions != null) {
            subscriptions!!.unsubscribe()
        }
        subscriptions = null
        destroy()
    }
}
