/*
 * Maps a resolved user type to a Completable. A MINI_TO_FULL_REG_GOLD_LIMBO user is stored again
 * as FULL_REG_GOLD for the credentials' user id, and every other type completes at once without
 * storing anything.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.utils.ktx.toV1Completable
import rx.Completable

private class InvalidateLimboUserTypeAction(
    private val sessionService: SessionServiceImpl,
    private val credentials: UserCredentials,
) : Function1<UserTypePermission, Completable> {

    override fun invoke(userTypePermission: UserTypePermission): Completable =
        if (userTypePermission == UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO) {
            // The -1L expiry is the same no-expiry value that UserTypeFromDetails stores for
            // FULL_REG_GOLD.
            sessionService.mAuthenticateDAO.storeUserTypePermissions(
                UserTypePermission.FULL_REG_GOLD.value,
                -1L,
                credentials.userId,
            )
                .toV1Completable()
        } else {
            Completable.complete()
        }
}
