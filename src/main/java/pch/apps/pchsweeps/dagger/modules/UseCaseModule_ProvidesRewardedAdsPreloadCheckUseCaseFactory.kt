/*
 * Supplies a RewardedAdsPreloadCheckUseCase that depends on the app data and session services,
 * returned as the interface type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RewardedAdsPreloadCheckUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RewardedAdsPreloadCheckUseCase

class UseCaseModule_ProvidesRewardedAdsPreloadCheckUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val appDataServiceProvider: Provider<AppDataService>
) : Provider<RewardedAdsPreloadCheckUseCase> {

    override fun get(): RewardedAdsPreloadCheckUseCase {
        val sessionService = sessionServiceProvider.get()
        val appDataService = appDataServiceProvider.get()
        // The constructor takes app data first and then the session, the reverse of the fetch
        // order above. The fetch order only decides which provider runs first.
        return RewardedAdsPreloadCheckUseCaseImpl(
            appDataService,
            sessionService
        )
    }
}
