/*
 * Supplies a new CalvaRaGetRulesConfigUseCaseImpl for each request by resolving the CalvaRa, app
 * data and session services from their providers and passing them to its constructor in that
 * order. The factory keeps no built instance between calls.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaGetRulesConfigUseCaseImpl

/**
 * Provider for CalvaRaGetRulesConfigUseCaseImpl, taking three service providers; module is kept
 * but not consulted.
 */
public class UseCaseModule_ProvideCalvaRaGetRulesConfigUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaService: Provider<CalvaRaService>,
  public val appDataService: Provider<AppDataService>,
  public val sessionService: Provider<SessionService>,
) : Provider<CalvaRaGetRulesConfigUseCaseImpl> {
  public override fun `get`(): CalvaRaGetRulesConfigUseCaseImpl {
    // All three providers are resolved here, left to right, on every call. A lookup that fails
    // stops construction before the use case exists.
    return CalvaRaGetRulesConfigUseCaseImpl(calvaRaService.get(),
        appDataService.get(), sessionService.get())
  }
}
