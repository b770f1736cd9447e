/*
 * Contract for handling a shown event for a content path, returning a lazily run RxJava 2
 * SingleFlatMapCompletable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface AppWallFyberShownUseCase {

    fun onShownEvent(
        contentPath: String
    ): SingleFlatMapCompletable<*>

}
