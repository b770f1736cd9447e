/*
 * Declares the rewards-icon tap as an RxJava 2 Completable that produces no value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import io.reactivex.Completable

interface RewardsIconClickUseCase {
    fun onClick(): Completable
}
