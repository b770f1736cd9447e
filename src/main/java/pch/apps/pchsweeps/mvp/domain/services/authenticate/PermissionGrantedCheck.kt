/*
 * A predicate bound to one required permission: it is true when the current permission is equal to
 * or greater than that permission.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

private class PermissionGrantedCheck(
    private val permission: UserTypePermission,
) : Function1<UserTypePermission, Boolean> {
    override operator fun invoke(currentPermission: UserTypePermission): Boolean =
        currentPermission.isEqualOrGreater(permission)
}
