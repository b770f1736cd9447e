/*
 * Provides CalvaRaOnEntriesEarnedUseCaseImpl by resolving the CalvaRa, session and CalvaRa log
 * services and passing them straight to its constructor, in the same order as the fields. Every
 * get builds a separate use case with freshly requested dependencies.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaOnEntriesEarnedUseCaseImpl

/**
 * Provider for CalvaRaOnEntriesEarnedUseCaseImpl; module is held only and not used by get.
 */
public class UseCaseModule_ProvideCalvaRaOnEntriesEarnedUseCaseFactory(
  public val module: UseCaseModule,
  public val calvaRaService: Provider<CalvaRaService>,
  public val sessionService: Provider<SessionService>,
  public val calvaRaLogService: Provider<CalvaRaLogService>,
) : Provider<CalvaRaOnEntriesEarnedUseCaseImpl> {
  public override fun `get`(): CalvaRaOnEntriesEarnedUseCaseImpl {
    // Arguments are evaluated left to right, so the CalvaRa service lookup runs before the session
    // and log lookups. Whichever lookup fails first stops the call.
    return CalvaRaOnEntriesEarnedUseCaseImpl(calvaRaService.get(),
        sessionService.get(), calvaRaLogService.get())
  }
}
