/*
 * A dependency injection factory whose get() asks each of its three providers once, in declaration
 * order. It hands the results by position to the GetCalvaRaModalDataUseCaseImpl constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaModalDataUseCaseImpl

/**
 * Provider of GetCalvaRaModalDataUseCaseImpl; it combines the session, pre-banked entries and
 * grand prize services into a new instance per call.
 */
class UseCaseModule_ProvideGetCalvaRaModalDataUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val preBankCalvaRaEntriesServiceProvider: Provider<PreBankCalvaRaEntriesService>,
    val calvaRaServiceProvider: Provider<CalvaRaService>
) : Provider<GetCalvaRaModalDataUseCaseImpl> {
  /**
   * Nothing is cached here. Whether the services are shared across calls depends only on what
   * their providers return.
   */
  override fun get(): GetCalvaRaModalDataUseCaseImpl {
    return GetCalvaRaModalDataUseCaseImpl(sessionServiceProvider.get(),
        preBankCalvaRaEntriesServiceProvider.get(), calvaRaServiceProvider.get())
  }
}
