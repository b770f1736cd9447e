/*
 * Declares the hamburger menu presenter contract bound to HamburgerMenuView: loading menu content
 * and single items, refreshing, and reacting to taps and item clicks.
 */
package pch.apps.pchsweeps.mvp.presenter.hamburger_menu

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.hamburger_menu.HamburgerMenuView

interface HamburgerMenuPresenter : Presenter<HamburgerMenuView> {
    fun loadConfig()
    fun loadMenuItem(position: Int)
    fun onMenuButtonTap(buttonLabel: String)
    fun onMenuItemClick(buttonLabel: String)
    fun onRefresh()
    fun onJallaLorTap()
}
