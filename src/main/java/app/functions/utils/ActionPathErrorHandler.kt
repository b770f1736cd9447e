/*
 * Handles errors from action path processing as an RxJava 1 Action1. It logs the throwable through
 * Timber and then calls ActionPathHelperImpl.refreshPresenter on the presenter. Every branch ends
 * with the same refresh, and selector changes only the log tag and message.
 */
package app.functions.utils

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.utils.ActionPathHelperImpl
import rx.functions.Action1
import timber.log.Timber

class ActionPathErrorHandler(
    val impl: ActionPathHelperImpl,
    val presenter: Presenter<*>,
    val selector: Int
) : Action1<Throwable> {

    override fun call(t: Throwable) {
        when (selector) {
            0 -> {
                // Only selector 0 sets an explicit tag; the other branches log without one.
                Timber.tag("ACTION_HELPER_EXECUTION").e(t, "processExecuteActionResult Error")
                ActionPathHelperImpl.refreshPresenter(presenter)
            }

            1 -> {
                Timber.e(t, "processExecuteActionResult Error")
                ActionPathHelperImpl.refreshPresenter(presenter)
            }

            2 -> {
                Timber.e(t, "processExecuteActionResult Error")
                ActionPathHelperImpl.refreshPresenter(presenter)
            }

            else -> {
                Timber.e(t, "processCheckPromoPatprocessCheckPromoPathh Error")
                ActionPathHelperImpl.refreshPresenter(presenter)
            }
        }
    }
}
