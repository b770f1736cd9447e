/*
 * Supplies the pending grand prize messages use case as its concrete class. Each get() reads the
 * grand prize service and then the session service from their providers. It then builds the use
 * case with them in the reverse order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaFetchPendingMessagesUseCaseImpl

/**
 * Creates a new CalvaRaFetchPendingMessagesUseCaseImpl per get(); both providers are resolved
 * on every call.
 */
class UseCaseModule_ProvideCalvaRaFetchPendingMessagesUseCaseFactory(
    module: UseCaseModule,
    calvaRaServiceProvider: Provider<CalvaRaService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<CalvaRaFetchPendingMessagesUseCaseImpl> {
  val module: UseCaseModule = module

  val calvaRaServiceProvider: Provider<CalvaRaService> = calvaRaServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  override fun get(): CalvaRaFetchPendingMessagesUseCaseImpl {
    val calvaRaService = calvaRaServiceProvider.get()
    val sessionService = sessionServiceProvider.get()
    // The arguments are positional, so the session service must come first to match the use case's
    // constructor.
    return CalvaRaFetchPendingMessagesUseCaseImpl(sessionService, calvaRaService)
  }
}
