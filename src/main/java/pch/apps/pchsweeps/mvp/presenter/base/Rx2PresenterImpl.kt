/*
 * Gives presenters helpers that subscribe RxJava Completable, Single, Maybe and Observable sources
 * and keep the resulting Disposables in two lazily created pools. Every subscribe path ends in
 * addDisposable, so those subscriptions go to the view pool that detachView disposes. Only
 * addObserverDisposable feeds the pool that destroy disposes. The WithRetry variants build a
 * lambda that reruns the same method with the same arguments, and pass it to t together with the
 * presenter and the error handler as the error callback. The convenience overloads fill missing
 * callbacks with RxCallbackDispatcher instances and then delegate to those variants.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import com.applovin.exoplayer2.callbacks.t

import app.rx.callbacks.ObserverForwarder

import app.rx.callbacks2.RxCallbackDispatcher

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper

open class Rx2PresenterImpl<T : View>(pathInterface: ActionPathHelper): PresenterImpl<T>(pathInterface),
    RX2Presenter<T> {

    // Disposed when the view is detached
    private var subscriptions: CompositeDisposable? = null
    // Disposed by destroy()
    private var disposables: CompositeDisposable? = null

    final override fun getPresenter(): Presenter<T> = this

    /**
     * Creates the pool on first use, including the first use after detachView has set it to null,
     * so a reattached presenter gets a fresh pool.
     */
    override fun addDisposable(subscription: Disposable) {
        if (subscriptions == null) subscriptions = CompositeDisposable()
        subscriptions?.add(subscription)
    }


    override fun <R> subscribeSingle(
        single: Single<R>,
        onNext: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        val onComplete = RxCallbackDispatcher(0x5)
        // A Single has no completion signal, so the wrapper's onComplete slot is filled with a
        // dispatcher before the observer goes through the retrying path.
        subscribeSingleWithRetry(single, CallbackObserver(onComplete, onError, onNext))
    }

    override fun onIndexChanged(index: Int) {

    }

    override fun subscribeCompletableDefault(completable: Completable) {
        subscribeCompletableWithRetry(completable, RxCallbackDispatcher(0x3), RxCallbackDispatcher(0x4))
    }

    fun subscribeCompletable(completable: Completable, onError: Consumer<in Throwable>) {
        val onComplete = RxCallbackDispatcher(0x6)
        subscribeCompletableWithRetry(completable, onComplete, onError)
    }

    fun subscribeCompletableWithRetry(completable: Completable, onComplete: Action, onError: Consumer<in Throwable>) {
        // Resubscribes the same source when the error handler asks for a retry
        val retry = { this.subscribeCompletableWithRetry(completable, onComplete, onError) }
        val onErrorAux = t(this, retry, onError, 16)
        // Each retry makes a new subscription and adds its Disposable to the pool; the earlier one
        // stays there until the pool is disposed or cleared.
        val disposable = completable.subscribe(onComplete, onErrorAux)
        this.addDisposable(disposable)
    }

    override fun <R> subscribeObservable(
        observable: Observable<R>,
        onNext: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        val onComplete = RxCallbackDispatcher(0x7)
        subscribeObservableWithRetry(observable, CallbackObserver(onComplete, onError, onNext))
    }

    override fun <R> subscribeObservableDefault(observable: Observable<R>) {
        // Both onNext and onError are dispatcher instances here, so no caller-supplied callback
        // sees the items or errors.
        this.subscribeObservable(observable, RxCallbackDispatcher(0x8), RxCallbackDispatcher(0x9))
    }

    /**
     * Feeds the pool that outlives detachView and is disposed only by destroy; it accepts
     * LambdaObserver instances only.
     */
    fun addObserverDisposable(disposable: LambdaObserver<*>) {
        if (disposables == null)
            disposables = CompositeDisposable()

        if (disposables != null)
            disposables!!.add(disposable)
    }

    override fun <R> subscribeObservableWithRetry(observable: Observable<R>, observer: Observer<R>) {
        val retry = { this.subscribeObservableWithRetry(observable, observer) }
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. Items
        // and completion go through ObserverForwarder with EMIT_RESULT, and the error goes to t.
        // The empty consumer means nothing runs on subscription. The cast lets the forwarder
        // accept an Observer of any element type.
        val disposable = LambdaObserver(ObserverForwarder(observer as Observer<in Any?>, ObserverForwarder.EMIT_RESULT), t(this, retry, observer, 17), ObserverForwarder(observer, ObserverForwarder.EMIT_RESULT), Functions.emptyConsumer())
        // The observer is subscribed before it is pooled, so a source that finishes synchronously
        // has already run its callbacks by the time addDisposable is called.
        observable.subscribe(disposable)
        addDisposable(disposable)
    }

    fun <R> subscribeMaybeWithRetry(maybe: Maybe<R>, observer: Observer<R>) {
        val retry = { this.subscribeMaybeWithRetry(maybe, observer) }
        // MaybeCallbackObserver takes onSuccess, onError and onComplete in that order, so a value
        // and an empty completion each pass through their own ObserverForwarder mode.
        val disposable = MaybeCallbackObserver(
            ObserverForwarder(observer as Observer<in Any?>, 3),
            t(this, retry, observer, 17),
            ObserverForwarder(observer, 2)
        )
        maybe.subscribe(disposable)
        addDisposable(disposable)
    }

    fun <R> subscribeSingleWithRetry(single: Single<R>, observer: Observer<R>) {
        val retry = { this.subscribeSingleWithRetry(single, observer) }
        // ConsumerSingleObserver takes only onSuccess and onError, matching a Single, which never
        // signals completion.
        val disposable = ConsumerSingleObserver(ObserverForwarder(observer as Observer<in Any?>, ObserverForwarder.EMIT_OCS_RESULT), t(this, retry, observer, 17))
        single.subscribe(disposable)
        this.addDisposable(disposable)
    }

    /**
     * The view is cleared before the view pool is disposed; the presenter pool lives on until
     * destroy().
     */
    override fun detachView() {
        removeView()

        if (subscriptions != null) {
            subscriptions!!.dispose()
        }
        // Nulling matters because a disposed CompositeDisposable disposes anything added later, so
        // the next addDisposable must build a new one.
        subscriptions = null
    }

    override fun destroy() {
        if (disposables != null) {
            disposables!!.dispose()
        }
        // Same reason as in detachView: a later addObserverDisposable gets a fresh pool instead of
        // one that disposes additions immediately.
        disposables = null
    }

    final override fun getView(): T? = view

    /**
     * A success reaches onNext, an empty Maybe onComplete; the subscription ends with the view.
     */
    fun <R> subscribeMaybe(maybe: Maybe<R>, onNext: (R) -> Unit, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        // Unlike the WithRetry methods, errors go straight to onError, with no resubscription.
        addDisposable(maybe.subscribe({ onNext(it) }, { onError(it) }, { onComplete() }))
    }

    /**
     * Drops every subscription of both pools; the pools stay usable for later subscriptions.
     */
    fun clearDisposables() {
        subscriptions?.clear()
        disposables?.clear()
    }
}
