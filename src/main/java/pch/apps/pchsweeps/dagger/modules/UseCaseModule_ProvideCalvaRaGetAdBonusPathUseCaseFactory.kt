package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetAdBonusPathUseCaseImpl

/**
 * Provider for CalvaRaGetAdBonusPathUseCaseImpl; the module field is held but never read when
 * building the instance.
 */
public class UseCaseModule_ProvideCalvaRaGetAdBonusPathUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaService: Provider<CalvaRaService>,
) : Provider<CalvaRaGetAdBonusPathUseCaseImpl> {
  public override fun `get`(): CalvaRaGetAdBonusPathUseCaseImpl {
    // Each call builds a fresh use case and pulls the service from its provider at that moment.
    return CalvaRaGetAdBonusPathUseCaseImpl(calvaRaService.get())
  }
}
