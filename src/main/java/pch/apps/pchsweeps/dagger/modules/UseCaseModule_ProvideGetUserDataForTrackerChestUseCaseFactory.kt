package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetUserDataForTrackerChestUseCaseImpl

/**
 * Builds a new GetUserDataForTrackerChestUseCaseImpl on each get() call, resolving the session and
 * rewards providers in that order.
 */
class UseCaseModule_ProvideGetUserDataForTrackerChestUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    rewardsServiceProvider: Provider<RewardsService>
  ) : Provider<Any> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val rewardsServiceProvider: Provider<RewardsService> = rewardsServiceProvider

  override fun get(): Any = GetUserDataForTrackerChestUseCaseImpl(
      sessionServiceProvider.get(), rewardsServiceProvider.get())
}
