/*
 * Builds TokensIconClickUseCaseImpl from the session service and the navigation log service taken
 * from their providers. Being internal, the class is visible only within its own module.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.TokensIconClickUseCaseImpl

internal class UseCaseModule_ProvideTokensIconClickUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<TokensIconClickUseCaseImpl> {

  /**
   * The result is typed as the implementation class rather than an interface. A fresh instance is
   * created on every call.
   */
  override fun get(): TokensIconClickUseCaseImpl {
    return TokensIconClickUseCaseImpl(
        sessionServiceProvider.get(),
        navigationLogServiceProvider.get())
  }
}
