/*
 * Contract that reports a password-reset email sent to the given address.
 */
package pch.apps.pchsweeps.mvp.view

interface ForgotPasswordView : View {
    fun showResetEmailSent(email: String)
}
