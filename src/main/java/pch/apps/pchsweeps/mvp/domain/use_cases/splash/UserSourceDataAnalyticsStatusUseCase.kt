/*
 * Declares a check for stored attribution state and a way to reset it.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.Completable
import io.reactivex.Single

interface UserSourceDataAnalyticsStatusUseCase {
    fun observeStatus(): Single<Boolean>
    fun updateStatus(): Completable
}
