/*
 * Maps a stored user type number to a Single of UserTypePermission; any value except -1 is used
 * directly, and -1 falls back to the session service's own userTypePermission Single.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import rx.Single

private class CachedUserTypeMapper(
    private val sessionService: SessionServiceImpl
) : Function1<Int, Single<UserTypePermission>> {

    override fun invoke(userTypeValue: Int): Single<UserTypePermission> =
        userTypeValue
            .takeIf {
                it != -1
            }
            ?.let {
                Single.just(UserTypePermission.fromValue(it))
            }
            ?: sessionService.userTypePermission
}
