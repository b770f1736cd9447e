package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.ValidateEmailView
import pch.apps.pchsweeps.ui.authentication.ValidateEmailView.DialogType

/**
 * setDialogInfo must be called before the other methods, since they read the email it stores.
 */
interface ValidateEmailViewPresenter : Presenter<ValidateEmailView> {
    /** Info which needs to set from outside of presneter to properly define initial state */
    fun setDialogInfo(dialogType: DialogType, emailToValidate: String?)

    /** Check verification status */
    fun checkVerificationStatus()

    /** Handles submit button click in dialog **/
    fun onDialogButtonClick()
}
