/*
 * Declares the email-validation screen's loading state, resend confirmation and dialogs.
 */
package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.view.View

interface ValidateEmailView : View {

    fun showResendSuccess()
    fun setLoading(isLoading : Boolean)
    /**
     * The dialog type is the UI class's same-named enum, so it needs the full path; email may be
     * null.
     */
    fun showDialog(dialogType : pch.apps.pchsweeps.ui.authentication.ValidateEmailView.DialogType, email : String?)
}
