/*
 * Supplies FetchRewardsUrlUseCase as a FetchRewardsUrlUseCaseImpl. The implementation is built
 * from the session, app data, rewards and navigation log services.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase

/**
 * The factory's Provider type is the FetchRewardsUrlUseCase interface, so consumers depend on the
 * interface while get() picks the concrete class. The module reference is held alongside the four
 * service providers.
 */
class UseCaseModule_ProvideRewardsUrlUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val appDataServiceProvider: Provider<AppDataService>,
  @JvmField val rewardsServiceProvider: Provider<RewardsService>,
  @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<FetchRewardsUrlUseCase> {
  /**
   * Each call resolves all four providers in constructor order and returns a new instance.
   */
  override fun get(): FetchRewardsUrlUseCase =
      FetchRewardsUrlUseCaseImpl(sessionServiceProvider.get(), appDataServiceProvider.get(),
          rewardsServiceProvider.get(), navigationLogServiceProvider.get())
}
