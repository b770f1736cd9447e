/*
 * Sends each RxJava 1 value to the bottom-bar presenter, with the fixed index deciding both the
 * expected type of t and the reaction. Indexes 0 and 4 take CalvaRaEntryInfo, and 2, 6 and 8 take
 * AnimContent. Indexes 1, 3, 5 and 7, and any unlisted index, take a Throwable. Only 1 and 5
 * ignore CalvaRaNotEnableException; the other error indexes pass every error to onContentError.
 */
package app.calvara.rx

import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaEntryInfo
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.exception.CalvaRaNotEnableException
import pch.apps.pchsweeps.mvp.presenter.grand_prize.CalvaRaBottomBarPresenterImpl
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaBottomBarView
import rx.functions.Action1
import timber.log.Timber

/**
 * RxJava 1 callback for the grand prize bottom bar; [index] selects which presenter reaction runs.
 */
class CalvaRaActionHandler(val presenter: CalvaRaBottomBarPresenterImpl,
                              val index: Int)
    : Action1<Any> {

    /**
     * The cast in each branch requires t's runtime type to match the index, so a mismatch throws
     * ClassCastException inside the subscriber callback.
     */
    override fun call(t: Any) {
        when(index) {
            0 -> {
                (t as CalvaRaEntryInfo).let(presenter::onContentLoaded)
                // Only index 0 follows a content load with fetchPendingMessages(false); index 4
                // loads the same content without it.
                presenter.fetchPendingMessages(false)
            }
            1 -> {
                val exception = t as Throwable
                // A disabled grand prize is only logged at debug level, so onContentError is not
                // reached for it.
                if (exception is CalvaRaNotEnableException) {
                    Timber.d("Grand Prize is disabled, doing nothing")
                } else {
                    presenter.onContentError(exception)
                }
            }

            2 -> {
                (t as CalvaRaBottomBarView.AnimContent).let(presenter::showAnimContent)
            }
            // Unlike 1 and 5, this branch also sends CalvaRaNotEnableException to onContentError.
            3 -> {
                val exception = t as Throwable
                presenter.onContentError(exception)
            }
            4 -> {
                (t as CalvaRaEntryInfo).let(presenter::onContentLoaded)

            }
            5 -> {
                val exception = t as Throwable
                if (exception is CalvaRaNotEnableException) {
                    Timber.d("Grand Prize is disabled, doing nothing")
                } else {
                    presenter.onContentError(exception)
                }
            }
            6 -> {
                (t as CalvaRaBottomBarView.AnimContent).let(presenter::showAnimContent)
            }
            7 -> {
                val exception = t as Throwable
                presenter.onContentError(exception)
            }
            8 -> {
                (t as CalvaRaBottomBarView.AnimContent).let(presenter::showAnimContent)

            }
            else -> {
                // Any unlisted index, negatives included, is read as an error callback.
                val exception = t as Throwable
                presenter.onContentError(exception)
            }
        }


    }

}
