/*
 * Supplies the hamburger menu fill use case, built from a session service and an app data service
 * taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.FillHamburgerMenuUseCaseImpl

class UseCaseModule_ProvideFillHamburgerMenuUseCaseFactory(
  val module: UseCaseModule,
  val sessionServiceProvider: Provider<SessionService>,
  val appDataServiceProvider: Provider<AppDataService>
) : Provider<FillHamburgerMenuUseCaseImpl> {
  override fun get(): FillHamburgerMenuUseCaseImpl {
    val sessionService = sessionServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    // App data is passed first even though session is fetched first.
    return FillHamburgerMenuUseCaseImpl(appDataService, sessionService)
  }
}
