/*
 * Resolves the user type from the member response and an earlier stored value, then stores it with
 * an expiry and returns the result of toV1Completable2.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.MemberDetailResponse
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1Completable2

internal class StoreUserSessionLambda(
    val service: SessionServiceImpl,
    val response: MemberDetailResponse,
    val ticket: String
) : (Int) -> Any {
    override fun invoke(oldUserTypeValue: Int): Any {
        // -1 means there is no earlier type, and an unknown value also maps to null.
        val userType: UserTypePermission = service.resolveUserType(
            response,
            if (oldUserTypeValue != -1) UserTypePermission.fromValue(oldUserTypeValue) else null
        )
        // Gold stores -1L as its expiry; every other type expires at 23:59:59 server time.
        return service.mAuthenticateDAO.storeUserTypePermissions(
            userType.value,
            if (userType == UserTypePermission.FULL_REG_GOLD) -1L else TimeUtils.getServerCalendarAt(23, 59, 59).timeInMillis,
            ticket
        ).toV1Completable2()
    }
}
