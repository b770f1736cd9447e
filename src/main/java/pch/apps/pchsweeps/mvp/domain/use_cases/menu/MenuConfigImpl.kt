/*
 * Assembles the menu header and the items the current user may see. The constructor builds the
 * header from the session values and filters the links by permission only once, so the getters
 * just return what was built.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.MenuLink
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig

class MenuConfigImpl(
        isUserSigned: Boolean,
        userFullName: String,
        email: String,
        version: String,
        menuLinks: List<MenuLink>,
        userTypePermission: UserTypePermission
) : MenuConfig {

    private val menuHeader: MenuHeaderImpl = MenuHeaderImpl(isUserSigned, userFullName, email, version)
    private val menuItems = ArrayList<MenuItemImpl>()

    init {
        menuLinks.forEach {

            val menuPermissionString: String?=it._userTypePermission
            val currentUserTypePermission = UserTypePermission.values().firstOrNull {enum ->
                enum.menuItemDesc == menuPermissionString
            }

            // A link whose permission string matches no UserTypePermission's menuItemDesc is
            // always kept. Any other link is kept only when the user's level isEqualOrGreater than
            // the link's level.
            if(currentUserTypePermission==null || userTypePermission.isEqualOrGreater(currentUserTypePermission)){
                this.menuItems.add(MenuItemImpl(it))
            }

        }
    }

    override fun getHeader(): MenuHeaderImpl {
        return menuHeader
    }

    /**
     * Returns a new list, so callers can't change the stored items.
     */
    override fun getItems(): ArrayList<MenuItemImpl> {
        return ArrayList(menuItems)
    }
}
