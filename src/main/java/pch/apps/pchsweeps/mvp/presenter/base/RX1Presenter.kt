/*
 * Extends the presenter contract for RxJava 1. Implementations collect Subscriptions so they can
 * be cancelled together, and offer subscribe helpers that take success and error callbacks,
 * default no-op callbacks, or an Observer with network-error retry.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import pch.apps.pchsweeps.mvp.view.View

import rx.Completable
import rx.Observable
import rx.Observer
import rx.Single
import rx.Subscription
import rx.functions.Action1

interface RX1Presenter<T : View> : Presenter<T> {
    fun addSubscription(subscription: Subscription)
    fun <R> subscribeSingle(single: Single<R>, onNext: Action1<in R>, onError: Action1<in Throwable>)
    fun <R> subscribeObservable(observable: Observable<R>, onNext: Action1<in R>, onError: Action1<in Throwable>)
    fun subscribeCompletableDefault(completable: Completable)
    fun <R> subscribeObservableDefault(observable: Observable<R>)
    fun <R> subscribeObservableWithRetry(observable: Observable<R>, observer: Observer<R>)
}
