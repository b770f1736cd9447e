/*
 * Builds NotifyPrivacyManagerUpdateUseCaseImpl from session, user agent and user compliance
 * services. Each is resolved from its provider every time get runs and passed in field order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.NotifyPrivacyManagerUpdateUseCaseImpl

/**
 * The module reference and the three providers are fixed at construction; only get touches the
 * providers.
 */
public class UseCaseModule_ProvideNotifyPrivacyManagerUpdateUseCaseFactory(
  public val module: UseCaseModule,
  public val sessionService: Provider<SessionService>,
  public val userAgentService: Provider<UserAgentService>,
  public val userComplianceService: Provider<UserComplianceService>,
) : Provider<NotifyPrivacyManagerUpdateUseCaseImpl> {
  public override fun `get`(): NotifyPrivacyManagerUpdateUseCaseImpl {
    // Arguments are resolved left to right, session first. A lookup failure aborts construction
    // after any earlier lookups have already run.
    return NotifyPrivacyManagerUpdateUseCaseImpl(sessionService.get(),
        userAgentService.get(), userComplianceService.get())
  }
}
