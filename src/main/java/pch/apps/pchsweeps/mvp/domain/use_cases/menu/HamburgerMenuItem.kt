/*
 * Read-only view of a menu entry: its source link and display title.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.model.app_load.MenuLink

interface HamburgerMenuItem {
    fun getMenuLink(): MenuLink
    fun getTitle(): String
}
