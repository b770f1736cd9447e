/*
 * Handles the header's Rx events. caseId 1 takes a Triple of three strings and passes them in
 * order to setHeaderTexts. Every other caseId treats value as a Throwable and hands it to the
 * presenter's handleError.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.presenter.HeaderViewPresenterImpl
import rx.functions.Action1

class HeaderPresenterCallback(private val presenter: HeaderViewPresenterImpl, private val caseId: Int) : Action1<Any> {
    override fun call(value: Any?) {
        when (caseId) {
            0 -> {
                val e = value as Throwable
                presenter.handleError(e)
            }
            1 -> {
                val (local, regId, eb) = value as Triple<String, String, String>
                presenter.view?.setHeaderTexts(local, regId, eb)
            }
            else -> {
                val e = value as Throwable
                presenter.handleError(e)
            }
        }
    }
}
