/*
 * Returns true only when the given UserTypePermission equals FULL_REG_SILVER, and false otherwise.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

private object UserTypeFullRegSilverCheck : (Any) -> Any {
    override fun invoke(userType: Any) = (userType as UserTypePermission) == UserTypePermission.FULL_REG_SILVER
}
