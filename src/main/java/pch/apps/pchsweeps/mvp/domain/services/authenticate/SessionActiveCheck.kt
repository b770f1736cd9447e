/*
 * A session counts as active only when an auth ticket exists and the user type is not GUEST.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

private object SessionActiveCheck : Function2<Boolean, UserTypePermission, Boolean> {

    override fun invoke(authTicketIsNotEmpty: Boolean, userTypePermission: UserTypePermission): Boolean =
        authTicketIsNotEmpty && userTypePermission != UserTypePermission.GUEST
}
