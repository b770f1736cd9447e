/*
 * Passes both calls to UserAttributionService. observeStatus reports whether attribution data
 * exists, and updateStatus clears that data.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService

class UserSourceDataAnalyticsStatusUseCaseImpl(val userAttributionService: UserAttributionService)
    : UserSourceDataAnalyticsStatusUseCase {
    override fun updateStatus(): Completable = userAttributionService.clearAttribution()


    override fun observeStatus(): Single<Boolean> = userAttributionService.hasAttributionData()
}
