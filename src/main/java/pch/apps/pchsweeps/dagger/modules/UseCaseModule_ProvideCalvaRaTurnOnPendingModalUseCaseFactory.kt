/*
 * Hands out a new CalvaRaTurnOnPendingModalUseCaseImpl on each request. It is built around one
 * CalvaRaService resolved from its provider at that moment.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaTurnOnPendingModalUseCaseImpl

/**
 * Provider for CalvaRaTurnOnPendingModalUseCaseImpl; module is kept but unused.
 */
public class UseCaseModule_ProvideCalvaRaTurnOnPendingModalUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaService: Provider<CalvaRaService>,
) : Provider<CalvaRaTurnOnPendingModalUseCaseImpl> {
  public override fun `get`(): CalvaRaTurnOnPendingModalUseCaseImpl {
    // The service is requested anew on each call, so whether instances are shared depends on that
    // provider's scoping.
    return CalvaRaTurnOnPendingModalUseCaseImpl(calvaRaService.get())
  }
}
