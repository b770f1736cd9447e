/*
 * A dependency injection factory that queries the pre-banked entries provider and then the session
 * provider. It passes both by position to GetCalvaRaPreBankedEntriesUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.PreBankCalvaRaEntriesService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaPreBankedEntriesUseCaseImpl

/**
 * Provider of GetCalvaRaPreBankedEntriesUseCaseImpl; each call builds a new instance from the
 * pre-banked entries and session services.
 */
class UseCaseModule_ProvideGetCalvaRaPreBankedEntriesUseCaseFactory(
    val module: UseCaseModule,
    val preBankCalvaRaEntriesServiceProvider: Provider<PreBankCalvaRaEntriesService>,
    val sessionServiceProvider: Provider<SessionService>
) : Provider<GetCalvaRaPreBankedEntriesUseCaseImpl> {
  override fun get(): GetCalvaRaPreBankedEntriesUseCaseImpl {
    // Only the providers are held, so both services are fetched again on each get() call. The
    // pre-banked entries service goes first to match the constructor.
    return GetCalvaRaPreBankedEntriesUseCaseImpl(preBankCalvaRaEntriesServiceProvider.get(),
        sessionServiceProvider.get())
  }
}
