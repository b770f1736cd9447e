/*
 * Supplies the tracker chest user data use case, typed as its interface. Each get() reads the
 * session service and then the rewards service from their providers and builds a new
 * implementation with them in that order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetUserDataForTrackerChestUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetUserDataForTrackerChestUseCase

class UseCaseModule_ProvideGetUserDataForTrackerChestUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    rewardsServiceProvider: Provider<RewardsService>
  ) : Provider<GetUserDataForTrackerChestUseCase> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val rewardsServiceProvider: Provider<RewardsService> = rewardsServiceProvider

  /**
   * If the rewards provider throws, the session service already fetched is dropped and nothing is
   * returned.
   */
  override fun get(): GetUserDataForTrackerChestUseCase = GetUserDataForTrackerChestUseCaseImpl(
      sessionServiceProvider.get(), rewardsServiceProvider.get())
}
