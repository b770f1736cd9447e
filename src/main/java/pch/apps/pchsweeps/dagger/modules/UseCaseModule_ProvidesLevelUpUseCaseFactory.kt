/*
 * Produces LevelUpUseCase instances backed by a SessionService and a RewardsService, both resolved
 * from their providers when get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up.LevelUpUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up.LevelUpUseCase

class UseCaseModule_ProvidesLevelUpUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val rewardsServiceProvider: Provider<RewardsService>
) : Provider<LevelUpUseCase> {
    /**
     * Session comes before rewards in the constructor call. The inferred Impl return type still
     * satisfies the interface-typed get().
     */
    override fun get() =
        LevelUpUseCaseImpl(sessionServiceProvider.get(), rewardsServiceProvider.get())
}
