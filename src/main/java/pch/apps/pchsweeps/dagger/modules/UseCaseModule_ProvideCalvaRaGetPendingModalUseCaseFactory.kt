package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetPendingModalUseCaseImpl

/**
 * Provider for CalvaRaGetPendingModalUseCaseImpl; module is stored but unused by get.
 */
public class UseCaseModule_ProvideCalvaRaGetPendingModalUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaService: Provider<CalvaRaService>,
) : Provider<CalvaRaGetPendingModalUseCaseImpl> {
  /**
   * Asks calvaRaService for an instance on every call, so whether separate use cases share one
   * service depends on how that provider is scoped.
   */
  public override fun `get`(): CalvaRaGetPendingModalUseCaseImpl {
    // A failure while resolving the service is thrown from here, at request time, not when the
    // factory is built.
    return CalvaRaGetPendingModalUseCaseImpl(calvaRaService.get())
  }
}
