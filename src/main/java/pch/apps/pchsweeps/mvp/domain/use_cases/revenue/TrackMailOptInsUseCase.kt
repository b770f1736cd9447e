/*
 * Contract for reporting mail opt-ins as a Completable that runs when subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.revenue

import io.reactivex.Completable

interface TrackMailOptInsUseCase {
    fun track(): Completable
}
