/*
 * Builds HubLoadEventUseCaseImpl from a session service and a hub log service. Both are resolved
 * from their providers each time get is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.hub_load.HubLoadEventUseCaseImpl

/**
 * It implements javax.inject Provider, so an injector can call get whenever it needs another use
 * case.
 */
public class UseCaseModule_ProvideHubLoadEventUseCaseFactory(
  public val module: UseCaseModule,
  public val sessionService: Provider<SessionService>,
  public val hubLogService: Provider<HubLogService>,
) : Provider<HubLoadEventUseCaseImpl> {
  public override fun `get`(): HubLoadEventUseCaseImpl {
    // Session comes first, then the hub log service, matching both the field order and the
    // constructor's arguments.
    return HubLoadEventUseCaseImpl(sessionService.get(), hubLogService.get())
  }
}
