/*
 * Contract for logging a hamburger menu tap for a named option, returned as a completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface TrackHamburgerMenuTapUseCase {

    fun onTapEvent(option: String): SingleFlatMapCompletable<*>
}
