/*
 * Kind 0 applies the login state to the nav bar presenter, switching the toolbar and loading user
 * status; any other kind passes the loaded app state to
 * SlotMachinesPresenterImpl.refreshTimerOnFinished.
 */
package navbar

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.nav_bar.NavBarPresenterImpl.ToolbarType
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl
import rx.functions.Action1

/**
 * Kind 0 handles the session state for the nav bar presenter,
 * any other kind passes the loaded app state to the slot machines presenter.
 */
class SessionStateAction(val presenter: RX1PresenterImpl<*>, val kind: Int) : Action1<Any?> {
    /**
     * Always true, so kind 0 loads user status whenever the user is logged in, and the slot
     * machine refresh always receives true.
     */
    val shouldLoad = true

    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                val presenter = this.presenter as NavBarPresenterImpl
                val loggedIn = value as Boolean?
                presenter.initialCheckRunning = false

                presenter.loggedIn = loggedIn!!

                val newToolbarType = if (loggedIn)
                    ToolbarType.REWARDS
                else
                    ToolbarType.GUEST

                // The view changes only when the type differs. For example, logging in from GUEST
                // switches to REWARDS and hides the badge, while a repeated REWARDS does nothing.
                if (presenter.toolbarType !== newToolbarType) {
                    presenter.toolbarType = newToolbarType

                    when (newToolbarType) {
                        ToolbarType.GUEST -> presenter.view?.showLoginButton()
                        ToolbarType.REWARDS -> presenter.view?.hideBadge()
                    }
                }

                if (presenter.loggedIn && shouldLoad) {
                    presenter.loadUserStatus()
                }
            }
            else -> SlotMachinesPresenterImpl.refreshTimerOnFinished(presenter as SlotMachinesPresenterImpl, shouldLoad, value as AppLoadManager)
        }
    }
}
