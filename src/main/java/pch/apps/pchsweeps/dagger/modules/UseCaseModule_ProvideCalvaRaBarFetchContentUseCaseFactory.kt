/*
 * Supplies the grand prize bar content use case to the injection graph. On each get() it pulls one
 * CalvaRaService and one SessionService from its providers. Whether those services are shared is
 * up to the providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaBarFetchContentUseCaseImpl

/**
 * Provider that builds a new CalvaRaBarFetchContentUseCaseImpl on each get(); the module field
 * is held but not used.
 */
class UseCaseModule_ProvideCalvaRaBarFetchContentUseCaseFactory(
    module: UseCaseModule,
    calvaRaServiceProvider: Provider<CalvaRaService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<CalvaRaBarFetchContentUseCaseImpl> {
  val module: UseCaseModule = module

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  override fun get(): CalvaRaBarFetchContentUseCaseImpl {
    // This is resolved before the session service, even though the constructor below takes the
    // session service first. The local variables keep the lookup order separate from the argument
    // order.
    val calvaRaService = calvaRaServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    return CalvaRaBarFetchContentUseCaseImpl(sessionService, calvaRaService)
  }
}
