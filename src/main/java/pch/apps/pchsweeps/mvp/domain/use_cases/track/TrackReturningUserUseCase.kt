/*
 * Contract for tracking a returning user, exposed as a completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface TrackReturningUserUseCase {

    fun trackReturningUser(): SingleFlatMapCompletable<*>
}
