/*
 * Contract for logging a sign-out, returned as an RxJava 1 Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import rx.Completable

interface TrackSignOutUseCase {
    fun execute(): Completable
}
