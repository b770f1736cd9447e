package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetCalvaRaPendingBonusResultUseCaseImpl

/**
 * Provider of GetCalvaRaPendingBonusResultUseCaseImpl; each get() call returns a new instance
 * built from session and grand prize services.
 */
class UseCaseModule_ProvideGetCalvaRaPendingBonusResultUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val calvaRaServiceProvider: Provider<CalvaRaService>
) : Provider<GetCalvaRaPendingBonusResultUseCaseImpl> {
  override fun get(): GetCalvaRaPendingBonusResultUseCaseImpl {
    // Session comes before the grand prize service, as in the fields.
    return GetCalvaRaPendingBonusResultUseCaseImpl(sessionServiceProvider.get(),
        calvaRaServiceProvider.get())
  }
}
