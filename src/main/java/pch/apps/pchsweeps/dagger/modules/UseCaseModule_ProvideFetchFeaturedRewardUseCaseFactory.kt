/*
 * Despite its class name, it yields a rewards drop-down use case, built from app data, session and
 * rewards services taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.RewardsDropDownUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.RewardsDropDownUseCase

/**
 * The declared Provider type is the drop-down interface, so that interface is what injection
 * points receive.
 */
class UseCaseModule_ProvideFetchFeaturedRewardUseCaseFactory(
  val module: UseCaseModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val sessionServiceProvider: Provider<SessionService>,
  val rewardsServiceProvider: Provider<RewardsService>
) : Provider<RewardsDropDownUseCase> {
  override fun get(): RewardsDropDownUseCase {
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val rewardsService = rewardsServiceProvider.get()
    // Arguments follow the fetch order, and every call constructs a new implementation object.
    return RewardsDropDownUseCaseImpl(appDataService, sessionService, rewardsService)
  }
}
