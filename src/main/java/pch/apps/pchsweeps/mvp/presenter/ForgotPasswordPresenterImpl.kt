/*
 * Drives the forgot-password screen. requestRecoverPassword captures the current path, builds the
 * Completable from ForgotPasswordPresenterHelper, and subscribes it through the base presenter.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.ForgotPasswordView
import pch.apps.pchsweeps.utils.ActionPathHelper

class ForgotPasswordPresenterImpl(
    val appDataService: AppDataService,
    val sessionService: SessionService,
    pathInterface: ActionPathHelper
) : RX1PresenterImpl<ForgotPasswordView>(pathInterface), ForgotPasswordPresenter {
    override fun requestRecoverPassword(email: String) {
        val path = getCurrentPath()

        // On completion the view, if still attached, confirms that the reset email went to the
        // entered address. Any error goes to processError, which receives no details of the
        // failure.
        subscribeCompletable(
            ForgotPasswordPresenterHelper.requestRecoverPassword2(sessionService, appDataService, email, path),
            { view?.showResetEmailSent(email) },
            { processError() }
        )
    }
}
