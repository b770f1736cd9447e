/*
 * Declares the nav bar presenter contract bound to NavBarView: session and user-status loading,
 * icon taps, showing user initials, a readable VIP status, and disposal.
 */
package pch.apps.pchsweeps.mvp.presenter.nav_bar

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.nav_bar.NavBarView

interface NavBarPresenter : Presenter<NavBarView> {
    fun checkInitialState()
    fun loadUserStatus()

    fun onLevelIconClick()
    fun onRewardsIconClick()
    fun onTokensIconClick()
    fun showUserInitials(
        initial: String?,
        autoCloseEnable: Boolean,
        notifyRequired: Boolean
    )

    fun getVipStatus(): VipStatus?

    fun onDisposed()
}
