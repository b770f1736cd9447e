/*
 * Maps a stored user type number straight to a ready Single of UserTypePermission, with the value
 * -1 standing for no stored type.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import rx.Single

private object CachedOnlyUserTypeMapper : Function1<Int, Single<UserTypePermission>> {
        override fun invoke(userTypeValue: Int): Single<UserTypePermission> {

            // Cache only logic - doesn't call the server
            userTypeValue
                .takeIf {
                    it != -1
                }
                ?.let {
                    return Single.just(UserTypePermission.fromValue(it))
                }

            // Only -1 reaches this point, because any other value has already returned from inside
            // the let block.
            return Single.just(UserTypePermission.GUEST)
        }
    }
