/*
 * Declares the login screen's calls for resource-based errors, field errors, a sent-email notice
 * and completed sign-in.
 */
package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.view.View

interface UserLoginView : View {
    fun showErrorRes(resId: Int)
    fun showFieldError(field: String, message: String?)
    fun showEmailSent(email: String)
    fun onSignedIn()
}
