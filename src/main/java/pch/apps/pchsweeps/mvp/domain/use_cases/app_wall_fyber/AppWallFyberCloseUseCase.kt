/*
 * Contract for handling a close event for a content path, returning a lazily run RxJava 2
 * SingleFlatMapCompletable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface AppWallFyberCloseUseCase {

    fun onCloseEvent(
        contentPath: String
    ): SingleFlatMapCompletable<*>

}
