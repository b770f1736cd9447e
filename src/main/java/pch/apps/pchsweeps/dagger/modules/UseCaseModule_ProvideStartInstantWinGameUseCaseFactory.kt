/*
 * Supplies a StartInstantWinGameUseCase by taking a session service and a game service from their
 * providers and passing both to StartInstantWinGameUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartInstantWinGameUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartInstantWinGameUseCase

class UseCaseModule_ProvideStartInstantWinGameUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val gameServiceProvider: Provider<GameService>
) : Provider<StartInstantWinGameUseCase> {

  /**
   * Each call builds a new use case object. The providers are queried only here, so dependencies
   * are resolved when a use case is requested, not when this factory is built.
   */
  override fun get(): StartInstantWinGameUseCase {
    return StartInstantWinGameUseCaseImpl(
      sessionServiceProvider.get(),
      gameServiceProvider.get()
    )
  }
}
