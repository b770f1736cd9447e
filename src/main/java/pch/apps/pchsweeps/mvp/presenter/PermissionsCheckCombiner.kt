/*
 * Combines a Boolean permissions-granted flag and a UserTypePermission into one
 * CheckUserPermissionsActionHolder. If an argument has another type, its cast throws.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

private object PermissionsCheckCombiner : (Any, Any) -> Any {
    override fun invoke(permissionsGranted: Any, currentUserType: Any): Any =
        MainActivityPresenterImpl.CheckUserPermissionsActionHolder(
            currentUserType = currentUserType as UserTypePermission,
            permissionsGranted = permissionsGranted as Boolean
        )
}
