/*
 * Creates a CalvaRaSwivelHelpClickUseCaseImpl each time get runs. It combines a session service
 * and a CalvaRa log service taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelHelpClickUseCaseImpl

/**
 * Provider for CalvaRaSwivelHelpClickUseCaseImpl; its fields list the log service before the
 * session.
 */
public class UseCaseModule_ProvideCalvaRaSwivelHelpClickUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaLogService: Provider<CalvaRaLogService>,
  public val sessionService: Provider<SessionService>,
) : Provider<CalvaRaSwivelHelpClickUseCaseImpl> {
  public override fun `get`(): CalvaRaSwivelHelpClickUseCaseImpl {
    // The locals pin the lookup order to log service then session. The constructor below takes the
    // session first.
    val logService = calvaRaLogService.get()
    val session = sessionService.get()
    // Argument order here follows the constructor, not the declaration order of the provider
    // fields.
    return CalvaRaSwivelHelpClickUseCaseImpl(session, logService)
  }
}
