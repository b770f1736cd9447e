/*
 * Grants access only to the two full-registration user types, gold and silver.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

interface UserPermissionsUtil {
    /**
     * Default body that implementers inherit.
     */
    fun canAccess(userTypePermission: UserTypePermission): Boolean {
        return if (userTypePermission !== UserTypePermission.FULL_REG_GOLD && userTypePermission !== UserTypePermission.FULL_REG_SILVER) {
            false
        } else {
            true
        }
    }
}
