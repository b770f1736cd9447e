package pch.apps.pchsweeps.mvp.view.hamburger_menu

import pch.apps.pchsweeps.mvp.domain.use_cases.menu.MenuHeaderImpl

/**
 * The header and the menu items, as the hamburger menu's adapter reads them.
 */
interface MenuConfig {

    fun getItems(): ArrayList<out MenuItem>
    fun getHeader(): MenuHeaderImpl
}
