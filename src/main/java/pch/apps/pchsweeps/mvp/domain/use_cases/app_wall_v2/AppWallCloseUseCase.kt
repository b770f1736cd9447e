/*
 * Contract for the work done when the app wall is closed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable

interface AppWallCloseUseCase {

    fun onCloseEvent(currentContentPath: String, userDidSelectAnyOffer: Boolean): CompletableAndThenCompletable
}
