/*
 * Supplies the cash prize claim use case by reading a game log service and a session service from
 * their providers and wrapping them in a new implementation each time get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.game.ClaimCashPrizeUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.game.ClaimCashPrizeUseCase

class UseCaseModule_ProvideCashPrizeUseCaseFactory(
  val module: UseCaseModule,
  val gameLogServiceProvider: Provider<GameLogService>,
  val sessionServiceProvider: Provider<SessionService>
) : Provider<ClaimCashPrizeUseCase> {
  /**
   * Both providers are read before construction, so an exception from either stops the build.
   */
  override fun get(): ClaimCashPrizeUseCase {
    val gameLogService = gameLogServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    return ClaimCashPrizeUseCaseImpl(gameLogService, sessionService)
  }
}
