/*
 * Supplies GetPubDataUseCase, typed as its interface. Each get() gathers four dependencies from
 * their providers in this order: the server config, then the session, user agent and user
 * compliance services. It then builds a new GetPubDataUseCaseImpl from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPubDataUseCaseImpl
import pch.apps.pchsweeps.utils.ServerConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPubDataUseCase

class UseCaseModule_ProvideGetPubDataUseCaseFactory(
    module: UseCaseModule,
    serverConfigProvider: Provider<ServerConfig>,
    sessionServiceProvider: Provider<SessionService>,
    userAgentServiceProvider: Provider<UserAgentService>,
    userComplianceServiceProvider: Provider<UserComplianceService>
  ) : Provider<GetPubDataUseCase> {
  val module: UseCaseModule = module

  /**
   * The server config comes from its own provider, like the services do. The use case therefore
   * sees whatever ServerConfig that provider returns when get() runs, not a value fixed at
   * construction.
   */
  val serverConfigProvider: Provider<ServerConfig> = serverConfigProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val userAgentServiceProvider: Provider<UserAgentService> = userAgentServiceProvider

  val userComplianceServiceProvider: Provider<UserComplianceService> = userComplianceServiceProvider

  override fun get(): GetPubDataUseCase = GetPubDataUseCaseImpl(
      serverConfigProvider.get(), sessionServiceProvider.get(), userAgentServiceProvider.get(),
      userComplianceServiceProvider.get())
}
