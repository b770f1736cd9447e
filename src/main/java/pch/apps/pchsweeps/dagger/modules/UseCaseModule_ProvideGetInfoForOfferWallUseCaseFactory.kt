/*
 * Supplies the offer wall info use case, typed as its interface. Each get() resolves the user
 * agent service and then the session service and passes them straight to a new implementation.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.GetInfoForOfferWallUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_fyber.GetInfoForOfferWallUseCase

class UseCaseModule_ProvideGetInfoForOfferWallUseCaseFactory(
    module: UseCaseModule,
    userAgentServiceProvider: Provider<UserAgentService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<GetInfoForOfferWallUseCase> {
  val module: UseCaseModule = module

  val userAgentServiceProvider: Provider<UserAgentService> = userAgentServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  /**
   * Kotlin evaluates arguments left to right, so the user agent lookup always runs before the
   * session lookup.
   */
  override fun get(): GetInfoForOfferWallUseCase = GetInfoForOfferWallUseCaseImpl(
      userAgentServiceProvider.get(), sessionServiceProvider.get())
}
