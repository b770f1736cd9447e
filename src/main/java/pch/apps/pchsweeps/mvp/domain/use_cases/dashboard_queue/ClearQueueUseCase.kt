/*
 * Contract for emptying the dashboard queue as a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import io.reactivex.Completable

interface ClearQueueUseCase {

    fun clearQueue(): Completable

}
