/*
 * Builds SubmitCalvaRaBonusUseCaseImpl from the CalvaRa service, the session service and the
 * CalvaRa log service, pulling each one from its provider at get() time.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.SubmitCalvaRaBonusUseCaseImpl

/**
 * The type provided is the concrete implementation class rather than an interface, so injection
 * points must ask for SubmitCalvaRaBonusUseCaseImpl itself.
 */
class UseCaseModule_ProvideSubmitCalvaRaBonusUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val calvaRaServiceProvider: Provider<CalvaRaService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val calvaRaLogServiceProvider: Provider<CalvaRaLogService>
) : Provider<SubmitCalvaRaBonusUseCaseImpl> {

  /**
   * The providers are called left to right in constructor order. An exception from one stops the
   * rest, and no instance is returned.
   */
  override fun get(): SubmitCalvaRaBonusUseCaseImpl {
    return SubmitCalvaRaBonusUseCaseImpl(
        calvaRaServiceProvider.get(),
        sessionServiceProvider.get(),
        calvaRaLogServiceProvider.get())
  }
}
