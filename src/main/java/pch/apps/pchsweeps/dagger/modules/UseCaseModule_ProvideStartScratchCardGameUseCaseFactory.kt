/*
 * Builds a StartScratchCardGameUseCase from four services: app data, session, game and game log.
 * Each service is drawn from its own provider when get() runs, and the
 * StartScratchCardGameUseCaseImpl comes back typed as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartScratchCardGameUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartScratchCardGameUseCase

class UseCaseModule_ProvideStartScratchCardGameUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val cwGameServiceProvider: Provider<GameService>,
    @JvmField val gameLogServiceProvider: Provider<GameLogService>,
) : Provider<StartScratchCardGameUseCase> {

  /**
   * Each call creates a separate instance. Kotlin evaluates the arguments left to right, so if one
   * provider's get() throws, the later providers are never queried and nothing is returned.
   */
  override fun get(): StartScratchCardGameUseCase {
    return StartScratchCardGameUseCaseImpl(
        appDataServiceProvider.get(),
        sessionServiceProvider.get(),
        cwGameServiceProvider.get(),
        gameLogServiceProvider.get())
  }
}
