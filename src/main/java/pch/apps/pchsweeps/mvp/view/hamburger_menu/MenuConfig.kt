package pch.apps.pchsweeps.mvp.view.hamburger_menu

import pch.apps.pchsweeps.mvp.domain.use_cases.menu.MenuHeaderImpl

/**
 * Items are an untyped list, so callers must check each entry's type before use.
 */
interface MenuConfig {

    fun getItems(): ArrayList<Any>
    fun getHeader(): MenuHeaderImpl
}
