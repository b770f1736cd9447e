/*
 * Wraps a menu link as a HamburgerMenuItem. The title is read once at construction, and a null
 * title becomes an empty string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.model.app_load.MenuLink

class HamburgerMenuItemImpl(private val menuLink: MenuLink) : HamburgerMenuItem {
    private val menuTitle: String = menuLink.title?: ""

    override fun getMenuLink(): MenuLink  = menuLink

    override fun getTitle(): String = menuTitle
}
