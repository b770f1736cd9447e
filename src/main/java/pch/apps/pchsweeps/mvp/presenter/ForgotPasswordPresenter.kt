/*
 * Declares the forgot-password presenter's single request, which recovers a password by user name.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.ForgotPasswordView

interface ForgotPasswordPresenter : Presenter<ForgotPasswordView> {
    fun requestRecoverPassword(userName: String)
}
