/*
 * Declares the login entry point for a presenter bound to UserLoginView.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.UserLoginView

interface UserLoginPresenter : Presenter<UserLoginView> {
    fun login(username: String, password: String)
}
