/*
 * Supplies FetchPrineZoUseCase instances for injection, resolving session and rewards services
 * lazily through providers so neither is requested until get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status.FetchPrineZoUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status.FetchPrineZoUseCase

/**
 * Same shape as the level factory; each get() returns a new FetchPrineZoUseCaseImpl from
 * session and rewards.
 */
class UseCaseModule_ProvidesFetchPrineZoUseCaseFactory(
    val instance: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val rewardsServiceProvider: Provider<RewardsService>
) : Provider<FetchPrineZoUseCase> {

    /**
     * The result is typed as FetchPrineZoUseCase, so callers see only the interface; session is
     * resolved and passed before rewards, matching the Impl's positional parameters.
     */
    override fun get(): FetchPrineZoUseCase {
        return FetchPrineZoUseCaseImpl(
            sessionServiceProvider.get(),
            rewardsServiceProvider.get()
        )
    }

}
