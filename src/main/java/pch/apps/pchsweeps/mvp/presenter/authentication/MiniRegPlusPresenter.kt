package pch.apps.pchsweeps.mvp.presenter.authentication

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.authentication.MiniRegPlusView

interface MiniRegPlusPresenter : Presenter<MiniRegPlusView> {
    /**
     * Takes the mini-registration fields plus a flag for whether to subscribe.
     */
    fun submitRegistration(firstName: String, lastName: String, email: String, password: String, birthDate: String, subscribe: Boolean)
    fun trackRegistrationEvent(registrationEvent: String)
    /**
     * The form's fields as the view sends them when its button is pressed.
     */
    fun onSubmitForm(firstName: String, lastName: String, email: String, confirmEmail: String, password: String)
    /**
     * Called once the view is ready to receive updates.
     */
    fun onViewReady()
}
