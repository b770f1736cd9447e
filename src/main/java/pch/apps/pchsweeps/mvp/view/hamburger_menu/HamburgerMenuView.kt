/*
 * Declares the side menu's calls: sign in or out, close, apply a MenuConfig of header and items,
 * open a screen, and run an app-load Action.
 */
package pch.apps.pchsweeps.mvp.view.hamburger_menu

import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.view.View

interface HamburgerMenuView : View {
    fun signInOrOut()
    fun closeMenu()
    fun setMenuConfig(menuConfig: MenuConfig)
    fun openJallaLor()
    fun handleAction(action: Action)
}
