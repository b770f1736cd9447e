/*
 * Wraps an Observer so that network errors, as judged by the presenter, open a RETRY dialog that
 * runs the retry action instead of reaching the wrapped observer. Items, completion and all other
 * errors pass straight through.
 */
package pch.apps.pchsweeps.mvp.presenter.base

import pch.apps.pchsweeps.utils.cons.ERRORS

import rx.Observer

class RetryObserver<R> constructor(private val delegateObserver: Observer<R>,
                                   private val presenter: RX1PresenterImpl<*>,
                                   private val retryAction: () -> Unit) : Observer<R> {

    override fun onError(throwable: Throwable) {
        if (presenter.isNetworkError(throwable)) {

            // With no view attached, a network error is dropped silently.
            presenter.view?.showActionDialog(ERRORS.NETWORK_ERROR.value,
                    "RETRY",

                    retryAction)
        } else {
            delegateObserver.onError(throwable)
        }
    }

    override fun onCompleted() {
        delegateObserver.onCompleted()
    }

    override fun onNext(o: R) {
        delegateObserver.onNext(o)
    }
}
