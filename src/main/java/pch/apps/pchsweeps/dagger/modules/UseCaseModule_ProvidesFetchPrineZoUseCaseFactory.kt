package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status.FetchPrineZoUseCaseImpl

/**
 * Same shape as the level factory; each get() returns a new FetchPrineZoUseCaseImpl from
 * session and rewards.
 */
class UseCaseModule_ProvidesFetchPrineZoUseCaseFactory(
    val instance: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val rewardsServiceProvider: Provider<RewardsService>
) : Provider<Any> {

    override fun get(): Any {
        return FetchPrineZoUseCaseImpl(
            sessionServiceProvider.get(),
            rewardsServiceProvider.get()
        )
    }

}
