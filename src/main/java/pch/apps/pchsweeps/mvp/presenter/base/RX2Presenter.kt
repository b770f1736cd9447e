/*
 * Declares the RxJava 2 counterpart of the presenter contract, which tracks Disposables instead of
 * Subscriptions and takes Consumers as callbacks. subscribeSingle names its callback onSuccess
 * because a Single emits one value. Its methods match the RxJava 1 interface one for one.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pch.apps.pchsweeps.mvp.view.View

interface RX2Presenter<T : View> : Presenter<T> {
    fun addDisposable(disposable: Disposable)
    fun <R> subscribeSingle(single: Single<R>, onSuccess: Consumer<in R>, onError: Consumer<in Throwable>)
    fun <R> subscribeObservable(observable: Observable<R>, onNext: Consumer<in R>, onError: Consumer<in Throwable>)
    fun subscribeCompletableDefault(completable: Completable)
    fun <R> subscribeObservableDefault(observable: Observable<R>)
    fun <R> subscribeObservableWithRetry(observable: Observable<R>, observer: Observer<R>)
}
