/*
 * Builds LogAdAttemptEventUseCaseImpl from an ad log service and a session service, resolved from
 * their providers on each request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdAttemptEventUseCaseImpl

public class UseCaseModule_ProvideLogAdAttemptEventUseCaseFactory(
  public val module: UseCaseModule,
  public val adLogService: Provider<AdLogService>,
  public val sessionService: Provider<SessionService>,
) : Provider<LogAdAttemptEventUseCaseImpl> {
  public override fun `get`(): LogAdAttemptEventUseCaseImpl {
    // The arguments follow field order, ad log first, and each call yields a separate use case.
    return LogAdAttemptEventUseCaseImpl(adLogService.get(), sessionService.get())
  }
}
