/*
 * Supplies the grand prize bonus status use case, typed as its interface, so injected callers see
 * only CalvaRaCheckBonusStatusUseCase. Each get() resolves the grand prize service, then the
 * session service, and passes them to the implementation session first.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusStatusUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaCheckBonusStatusUseCase

/**
 * Returns a new CalvaRaCheckBonusStatusUseCaseImpl on every get(); nothing is cached here, so
 * any single shared instance has to come from the caller.
 */
class UseCaseModule_ProvideCalvaRaCheckBonusStatusUseCaseFactory(
    module: UseCaseModule,
    calvaRaServiceProvider: Provider<CalvaRaService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<CalvaRaCheckBonusStatusUseCase> {
  val module: UseCaseModule = module

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  override fun get(): CalvaRaCheckBonusStatusUseCase {
    // If either provider's get() throws, no use case is built and the exception reaches whoever
    // called get().
    val calvaRaService = calvaRaServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    return CalvaRaCheckBonusStatusUseCaseImpl(sessionService, calvaRaService)
  }
}
