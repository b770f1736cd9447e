/*
 * Supplies a StartSweepsUseCase by taking one SessionService and one GameService from their
 * providers and wrapping both in a StartSweepsUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartSweepsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartSweepsUseCase

class UseCaseModule_ProvidesStartSweepsUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val gameServiceProvider: Provider<GameService>) : Provider<StartSweepsUseCase> {
    override fun get(): StartSweepsUseCase {
        // Each call resolves both providers again and builds a new instance; this factory caches
        // nothing, so any sharing comes only from what the providers return.
        val provided = StartSweepsUseCaseImpl(sessionServiceProvider.get(), gameServiceProvider.get())
        return provided
    }
}
