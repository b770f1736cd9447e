/*
 * Adapts a menu link, or raw values, to the view's MenuItem interface.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.MenuLink
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuItem

class MenuItemImpl(labelText: String?,
                   private var id: Int,
                   private val checked: Boolean,
                   private var visible: Boolean) : MenuItem {
    /**
     * A null label is stored as an empty string.
     */
    private var label: String = labelText?:""

    override fun getId(): Int {
        return id
    }

    override fun getLabel(): String {
        return label
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        visible = checked
    }

    override fun isVisible(): Boolean {
        return visible
    }

    /**
     * Builds an item from a link, using the link's title and id, with checked and visible both
     * starting as false.
     */
    constructor(menuLink: MenuLink): this(menuLink.title, menuLink.get_id(), false, false) {
        val permissionLevelString = menuLink._userTypePermission
        UserTypePermission.values().forEach {
            if (it.menuItemDesc == permissionLevelString) {
                return@forEach
            }
        }
    }
}
