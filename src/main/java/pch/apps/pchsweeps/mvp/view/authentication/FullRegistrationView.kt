package pch.apps.pchsweeps.mvp.view.authentication

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchsweeps.mvp.view.View

/**
 * Adds per-field errors by field name and prefilling from the upgrade data.
 */
interface FullRegistrationView : View, BaseAuthenticationView {
    fun showFieldError(field: String, message: String?)
    fun showUpgradeData(initFullRegUpgradeData: InitFullRegUpgradeData)

    /**
     * Shows or hides the dialog in which the user confirms the password.
     */
    fun showPasswordConfirmationDialog(show: Boolean)
}
