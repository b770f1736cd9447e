/*
 * Creates the sweeps completion use case by collecting app data, session and game services from
 * their providers and passing them on in that same order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteSweepsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.CompleteSweepsUseCase

class UseCaseModule_ProvideCompleteSweepsUseCaseFactory(
  val module: UseCaseModule,
  val appDataServiceProvider: Provider<AppDataService>,
  val sessionServiceProvider: Provider<SessionService>,
  val gameServiceProvider: Provider<GameService>
) : Provider<CompleteSweepsUseCase> {
  /**
   * All three providers are queried before the constructor runs, so an exception from any of them
   * means no use case is created.
   */
  override fun get(): CompleteSweepsUseCase {
    val appDataService = appDataServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    val gameService = gameServiceProvider.get()
    return CompleteSweepsUseCaseImpl(appDataService, sessionService, gameService)
  }
}
