/*
 * Supplies CalvaRaSwivelOpenedUseCaseImpl by resolving a CalvaRa log service and a session service
 * from their providers. It passes them to the constructor in session-then-log order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelOpenedUseCaseImpl

/**
 * Provider for CalvaRaSwivelOpenedUseCaseImpl; a fresh instance is built on every get.
 */
public class UseCaseModule_ProvideCalvaRaSwivelOpenedUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaLogService: Provider<CalvaRaLogService>,
  public val sessionService: Provider<SessionService>,
) : Provider<CalvaRaSwivelOpenedUseCaseImpl> {
  public override fun `get`(): CalvaRaSwivelOpenedUseCaseImpl {
    // The lookups run log first, then session. Only the constructor call fixes the argument
    // positions.
    val logService = calvaRaLogService.get()
    val session = sessionService.get()
    // If the constructor's parameters are reordered, this line is the one that must follow.
    return CalvaRaSwivelOpenedUseCaseImpl(session, logService)
  }
}
