/*
 * Turns a stored user type number into a current UserTypePermission. A stored FULL_REG_GOLD
 * returns at once, while any other or missing type triggers credential authentication, whose
 * details UserTypeFromDetails resolves and stores.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import rx.Single

private class UserTypeValueMapper(
    private val sessionService: SessionServiceImpl,
    private val credentials: UserCredentials
) : Function1<Int, Single<UserTypePermission>> {

    override fun invoke(userTypeValue: Int): Single<UserTypePermission> {
        // -1 stands for no known user type.
        val currentUserType = userTypeValue.takeIf {
            it != -1
        }?.let { UserTypePermission.fromValue(it) }

        // Full gold users skip the server lookup.
        if (currentUserType == UserTypePermission.FULL_REG_GOLD) {
            return Single.just(UserTypePermission.FULL_REG_GOLD)
        }

        // This lookup always uses a null auth ticket and the PCH_APP_LITE location; for example, a
        // stored value of -1 arrives here with currentUserType set to null.
        return sessionService.authenticateWithCredentials(
            credentials,
            authTicket = null,
            locationType = BaseLogService.CentralBusinessLocationType.PCH_APP_LITE
        )
            .flatMap(UserTypeFromDetails(sessionService, currentUserType, credentials)::invoke)
    }
}
