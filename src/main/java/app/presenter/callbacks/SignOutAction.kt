/*
 * Completes sign-out on the main presenter. It sets nav visibility from showMessage, then
 * dispatches USER_SIGNED_OUT with no payload on the dashboard event bus, alongside the name
 * MainActivityPresenterImpl.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import rx.functions.Action0

class SignOutAction(private val presenter: MainActivityPresenterImpl, private val showMessage: Boolean) : Action0 {

    override fun call() {
        presenter.view?.setNavVisible(showMessage)
        DashboardEventBus.getInstance().dispatchEvent(
            DashboardEvent(
                DashboardEvent.Type.USER_SIGNED_OUT,
                null
            ), "MainActivityPresenterImpl"
        )
    }
}
