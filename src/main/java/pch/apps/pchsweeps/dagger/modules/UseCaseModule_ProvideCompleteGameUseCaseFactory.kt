/*
 * Builds the game completion use case from a session service and a game service, each read from
 * its provider when get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteGameUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteGameUseCase

class UseCaseModule_ProvideCompleteGameUseCaseFactory(
  val module: UseCaseModule,
  val sessionServiceProvider: Provider<SessionService>,
  val gameServiceProvider: Provider<GameService>
) : Provider<CompleteGameUseCase> {
  override fun get(): CompleteGameUseCase {
    val sessionService = sessionServiceProvider.get()
    val gameService = gameServiceProvider.get()
    // Arguments follow the field order, and each call returns a new object.
    return CompleteGameUseCaseImpl(sessionService, gameService)
  }
}
