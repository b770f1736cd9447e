package pch.apps.pchsweeps.utils

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX1Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX2Presenter
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.functions.Action1

/**
 * Subscribes the controllers' and helpers' streams and ties what they subscribe to the presenter
 * that hosts them, so the presenter's destroy ends them. A presenter without the matching Rx
 * bookkeeping (RX1Presenter for RxJava 1, RX2Presenter for RxJava 2) leaves them running.
 */
object RxUtils {

    private const val DEFAULT_RETRIES = 3
    private const val RETRY_DELAY_SECONDS = 1L

    @JvmStatic
    fun bindSubscription(presenter: Presenter<*>, subscription: Subscription) {
        if (presenter is RX1Presenter<*>) {
            presenter.addSubscription(subscription)
        }
    }

    private fun bindDisposable(presenter: Presenter<*>, disposable: Disposable) {
        if (presenter is RX2Presenter<*>) {
            presenter.addDisposable(disposable)
        }
    }

    @JvmStatic
    fun <T> subscribe(presenter: Presenter<*>, observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        bindSubscription(presenter, observable.subscribe({ onNext(it) }, { onError(it) }))
    }

    @JvmStatic
    fun <T> subscribe(presenter: Presenter<*>, single: rx.Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        bindSubscription(presenter, single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    @JvmStatic
    fun <T> subscribeObservable(presenter: Presenter<*>, observable: Observable<T>, observer: Observer<T>) {
        bindSubscription(presenter, observable.subscribe(observer))
    }

    @JvmStatic
    fun <T> subscribeObservableWithActions(presenter: Presenter<*>, observable: Observable<T>, onNext: Action1<in T>, onError: Action1<in Throwable>) {
        bindSubscription(presenter, observable.subscribe(onNext, { onError.call(it) }))
    }

    @JvmStatic
    fun <T> subscribeSingle(presenter: Presenter<*>, single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        bindDisposable(presenter, single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    /**
     * Resubscribes to [single] after a failure, up to [retries] more times, waiting
     * RETRY_DELAY_SECONDS between attempts; the last failure is passed on.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> retryWithDelay(single: Single<T>, retries: Int = DEFAULT_RETRIES): Single<T> =
        single.retryWhen { errors ->
            errors.zipWith(io.reactivex.Flowable.range(1, retries + 1)) { error: Throwable, attempt: Int -> Pair(error, attempt) }
                .flatMap { (error, attempt) ->
                    if (attempt > retries) io.reactivex.Flowable.error<Long>(error)
                    else io.reactivex.Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                }
        }
}
