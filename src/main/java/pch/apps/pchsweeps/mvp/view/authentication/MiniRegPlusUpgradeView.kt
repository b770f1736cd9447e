package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.view.View

/**
 * Upgrade form that can prefill the email and mark individual fields invalid.
 */
interface MiniRegPlusUpgradeView : View, BaseAuthenticationView{
    fun showFieldError(field: String, message: String?)
    fun setEmail(email: String)

    /**
     * Shows or hides the dialog in which the user confirms the password.
     */
    fun showPasswordConfirmationDialog(show: Boolean)
}
