/*
 * Declares what a set-password dialog presenter offers its view: password submission with
 * confirmation for a chosen type, type selection and dismissal.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.SetPasswordView
import pch.apps.pchsweeps.ui.authentication.SetPasswordDialog

interface SetPasswordPresenter : Presenter<SetPasswordView> {
    /**
     * first and last default to null, so callers may leave them out.
     */
    fun submitPassword(
        type: SetPasswordDialog.Types,
        password: String,
        passwordConfirm: String,
        first: String? = null,
        last: String? = null,
    )

    fun onTypeSelected(type: SetPasswordDialog.Types)
    fun onDismiss()
}
