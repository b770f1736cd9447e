/*
 * Kind 1 resends the verification link through the view's callback, and falls back to the
 * presenter's dialog button handler when no callback is set; every other kind asks the presenter
 * to check verification status.
 */
package authentication

import android.view.View
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView

class ValidateEmailClickListener(val view: ValidateEmailView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            if (view.resendLinkCallback != null) {
                view.resendLinkCallback?.invoke()
            } else {
                view.presenter.onDialogButtonClick()
            }
        } else {
            view.presenter.checkVerificationStatus()
        }
    }
}
