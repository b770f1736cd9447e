/*
 * Resolves a user's permission type from fetched member details together with the previously
 * stored type, saves it with an expiry for the user id, and then emits it. UserTypeValueMapper
 * uses it after a server authentication.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.UserDetails
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import rx.Single

internal class UserTypeFromDetails(
    private val sessionService: SessionServiceImpl,
    private val currentUserType: UserTypePermission?,
    private val credentials: UserCredentials
) : Function1<UserDetails, Single<UserTypePermission>> {

    override fun invoke(userDetails: UserDetails): Single<UserTypePermission> {
        val userType = sessionService.resolveUserType(userDetails.memberDetailResponse, currentUserType)

        // Full gold registration never expires; other user types expire at the end of the day.
        val registrationSweepstakesNotExpired = if (userType == UserTypePermission.FULL_REG_GOLD) {
            -1L
        } else {
            // Any type other than FULL_REG_GOLD gets an expiry timestamp set at 23:59:59 on the
            // server calendar.
            TimeUtils.getServerCalendarAt(23, 59, 59)
                .timeInMillis
        }

        // toSingle emits the type only after storing succeeds, so a storage error fails the whole
        // Single.
        return sessionService.mAuthenticateDAO.storeUserTypePermissions(
            userType.value,
            registrationSweepstakesNotExpired,
            credentials.userId
        )
            .toV1Completable()
            .toSingle { userType }
    }
}
