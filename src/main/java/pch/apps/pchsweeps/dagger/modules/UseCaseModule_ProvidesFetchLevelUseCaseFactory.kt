/*
 * Supplies FetchLevelUseCase instances, each built from a session service and a rewards service
 * resolved through their providers when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level.FetchLevelUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level.FetchLevelUseCase

class UseCaseModule_ProvidesFetchLevelUseCaseFactory(
    val instance: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val rewardsServiceProvider: Provider<RewardsService>
) : Provider<FetchLevelUseCase> {

    /**
     * Every call yields a new FetchLevelUseCaseImpl typed as the interface, with session passed
     * before rewards to follow the Impl's positional parameters.
     */
    override fun get(): FetchLevelUseCase {
        return FetchLevelUseCaseImpl(
            sessionServiceProvider.get(),
            rewardsServiceProvider.get()
        )
    }

}
