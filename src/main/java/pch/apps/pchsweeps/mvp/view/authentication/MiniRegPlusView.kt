/*
 * Declares what the mini-registration screen must do: loading and progress states, success and
 * sign-up success, form, field and email errors, and closing itself.
 */
package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.authentication.MiniRegPlusFormView

interface MiniRegPlusView : View {
    fun setLoading(isLoading: Boolean)
    fun showSuccess()
    fun showSignUpSuccess()
    fun hideKeyboard()
    fun showFormError(error : FormError)
    fun showFieldError(field: String, message: String?)
    /**
     * The mode type is an enum from the UI layer's form view, so this contract depends on that UI
     * class.
     */
    fun setMode(mode : MiniRegPlusFormView.MiniRegPlusFormMode)
    fun showMessageRes(resId: Int)
    fun showEmailError(email: String?)
    fun showProgress()
    fun finishScreen()
}
