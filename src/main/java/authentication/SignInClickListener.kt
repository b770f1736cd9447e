/*
 * Turns sign-in screen clicks into either a forgot-password request or a login attempt, reading
 * the inputs from the view's binding.
 */
package authentication

import android.view.View
import pch.apps.pchsweeps.ui.authentication.SignInView

class SignInClickListener(val view: SignInView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.binding.let {
            when (kind) {
                0 -> {
                    // Null email text is passed on as an empty string, and no field validation
                    // runs on this path.
                    val email = it.emailInput.text?.toString() ?: ""
                    view.forgotPasswordListener?.invoke(email)
                }
                else -> {
                    // Invalid fields end the click with no progress dialog and no login.
                    if (view.validateFields()) {
                        view.pchAppProgressDialog.show()
                        view.presenter.login(it.emailInput.text.toString(), it.passwordInput.text.toString())
                    }
                }
            }
        }
    }
}
