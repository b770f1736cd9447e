/*
 * Supplies the CalvaRa bonus info fetch use case from a session service and a CalvaRa service
 * taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.FetchCalvaRaBonusInfoUseCaseImpl

/**
 * Typed to the concrete implementation, so consumers get that class instead of an interface.
 */
class UseCaseModule_ProvideFetchCalvaRaBonusInfoUseCaseFactory(
  val module: UseCaseModule,
  val sessionServiceProvider: Provider<SessionService>,
  val calvaRaServiceProvider: Provider<CalvaRaService>
) : Provider<FetchCalvaRaBonusInfoUseCaseImpl> {
  override fun get(): FetchCalvaRaBonusInfoUseCaseImpl {
    val sessionService = sessionServiceProvider.get()
    val calvaRaService = calvaRaServiceProvider.get()
    return FetchCalvaRaBonusInfoUseCaseImpl(sessionService, calvaRaService)
  }
}
