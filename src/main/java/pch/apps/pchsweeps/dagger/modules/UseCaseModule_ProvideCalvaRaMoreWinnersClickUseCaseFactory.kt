/*
 * Builds a CalvaRaMoreWinnersClickUseCaseImpl from a session service and a CalvaRa log service,
 * both pulled from their providers inside get. Each call yields a separate use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaMoreWinnersClickUseCaseImpl

/**
 * Provider for CalvaRaMoreWinnersClickUseCaseImpl; the field order differs from the
 * constructor's argument order.
 */
public class UseCaseModule_ProvideCalvaRaMoreWinnersClickUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaLogService: Provider<CalvaRaLogService>,
  public val sessionService: Provider<SessionService>,
) : Provider<CalvaRaMoreWinnersClickUseCaseImpl> {
  public override fun `get`(): CalvaRaMoreWinnersClickUseCaseImpl {
    // Resolving into locals fixes the lookup order at log service first, then session. The
    // constructor call below still receives the session first.
    val logService = calvaRaLogService.get()
    val session = sessionService.get()
    // If the constructor's parameter order changes, this call must change with it. The order of
    // the fields does not decide it.
    return CalvaRaMoreWinnersClickUseCaseImpl(session, logService)
  }
}
