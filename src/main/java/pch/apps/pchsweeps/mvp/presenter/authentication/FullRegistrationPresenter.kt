/*
 * Declares the full registration screen's presenter: starting an upgrade with an optional
 * password, taking entered form data, submitting it and tracking registration events.
 */
package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.FullRegistrationView

interface FullRegistrationPresenter : Presenter<FullRegistrationView> {
    fun initUpgrade(password: String?)
    fun onFormDataEntered(formData: FullRegFormData)
    fun submitFormData(password: String)
    fun trackRegistrationEvent(registrationEvent: String)
}
