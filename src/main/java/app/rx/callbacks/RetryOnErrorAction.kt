/*
 * Handles an RxJava 1 error. Network errors show a retry dialog on the presenter's view, and other
 * errors go to the onError action.
 */
package app.rx.callbacks

import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1

class RetryOnErrorAction(
    private val presenter: RX1PresenterImpl<*>,
    private val callback: () -> Unit,
    private val onError: Action1<Throwable>
) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        if (presenter.isNetworkError(throwable)) {
            // With no attached view, a network error is dropped and onError is not called.
            presenter.view?.showActionDialog(
                ERRORS.NETWORK_ERROR.value,
                "RETRY",
                callback
            )
        } else {
            onError.call(throwable)
        }
    }

}
