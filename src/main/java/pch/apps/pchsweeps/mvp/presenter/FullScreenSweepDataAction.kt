/*
 * Handles both outcomes of a full-screen sweep load as a single RxJava 1 callback. The mode chosen
 * at construction decides whether the value goes to the view's sweep details or is handled as an
 * error.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.utils.cons.ERRORS
import rx.functions.Action1
import timber.log.Timber

class FullScreenSweepDataAction(private val presenter: FullScreenSweepPresenterImpl, private val mode: Int) : Action1<Any> {
    override fun call(value: Any) {
        when (mode) {
            0 -> {
                // Mode 0 requires a Holder and every other mode requires a Throwable. A mismatched
                // value fails at the cast, and a detached view means nothing is shown.
                val holder = value as FullScreenSweepPresenterImpl.Holder
                presenter.view?.showSweepDetails(
                    holder.firstName,
                    holder.baseUrl
                )
            }

            else -> {
                // The error is logged and the view shows the general error.
                val e = value as Throwable
                Timber.e(e, "Error fetching data")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

}
