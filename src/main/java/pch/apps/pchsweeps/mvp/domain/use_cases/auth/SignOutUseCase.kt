/*
 * Declares sign-out as an RxJava 2 Completable taking a nullable user id.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth

import io.reactivex.Completable

interface SignOutUseCase {

    fun logOut(currentUserId: String?): Completable
}
