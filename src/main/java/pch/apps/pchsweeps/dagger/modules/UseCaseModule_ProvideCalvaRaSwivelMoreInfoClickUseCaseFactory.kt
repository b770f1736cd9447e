/*
 * Produces a new CalvaRaSwivelMoreInfoClickUseCaseImpl per get call. It resolves a CalvaRa log
 * service and a session service and hands them to the constructor, session first.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaSwivelMoreInfoClickUseCaseImpl

/**
 * Provider for CalvaRaSwivelMoreInfoClickUseCaseImpl; module is stored but never read.
 */
public class UseCaseModule_ProvideCalvaRaSwivelMoreInfoClickUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaLogService: Provider<CalvaRaLogService>,
  public val sessionService: Provider<SessionService>,
) : Provider<CalvaRaSwivelMoreInfoClickUseCaseImpl> {
  public override fun `get`(): CalvaRaSwivelMoreInfoClickUseCaseImpl {
    // Resolving the log service into a local before the session keeps the lookup order separate
    // from the order of the constructor arguments.
    val logService = calvaRaLogService.get()
    val session = sessionService.get()
    // The session is the first argument and the log service the second, the reverse of the order
    // in which they are fetched.
    return CalvaRaSwivelMoreInfoClickUseCaseImpl(session, logService)
  }
}
