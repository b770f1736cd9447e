/*
 * Routes one of two set-password streams. Kind 0 passes a Boolean to the view as password
 * validity, and any other kind hands a Throwable to the presenter as a forgot-password error.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.mvp.presenter.SetPasswordPresenterImpl
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog

import rx.functions.Action1

class SetPasswordCallback(
    val presenter: SetPasswordPresenterImpl,
    val kind: Int,
) : Action1<Any> {
    override fun call(value: Any) {
        when (kind) {
            0 -> presenter.view?.setPasswordValid(value as Boolean)
            else -> presenter.processError(value as Throwable, SetPasswordDialog.Types.FORGOT_PASSWORD)
        }
    }
}
