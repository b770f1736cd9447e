package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaWinnersUseCaseImpl

/**
 * Provider that builds a new GetCalvaRaWinnersUseCaseImpl on every get(); nothing is cached
 * here, so any single shared instance has to come from the caller.
 */
class UseCaseModule_ProvideGetCalvaRaWinnersUseCaseFactory(
    module: UseCaseModule,
    calvaRaServiceProvider: Provider<CalvaRaService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<GetCalvaRaWinnersUseCaseImpl> {
  val module: UseCaseModule = module

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  /**
   * Both providers are resolved in the order the fields are declared, but the session service goes
   * first in the constructor, the reverse of the constructor parameter order here.
   */
  override fun get(): GetCalvaRaWinnersUseCaseImpl {
    val calvaRaService = calvaRaServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    return GetCalvaRaWinnersUseCaseImpl(sessionService, calvaRaService)
  }
}
