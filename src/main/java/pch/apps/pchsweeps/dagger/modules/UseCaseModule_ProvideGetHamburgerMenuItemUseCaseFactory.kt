/*
 * Supplies the hamburger menu item use case as its concrete class. On each get() it builds the use
 * case from the app data service and the session service, read from their providers in that order
 * and passed in that same order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.GetHamburgerMenuItemUseCaseImpl

class UseCaseModule_ProvideGetHamburgerMenuItemUseCaseFactory(
    module: UseCaseModule,
    appDataServiceProvider: Provider<AppDataService>,
    sessionServiceProvider: Provider<SessionService>
  ) : Provider<GetHamburgerMenuItemUseCaseImpl> {
  val module: UseCaseModule = module

  val appDataServiceProvider: Provider<AppDataService> = appDataServiceProvider

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  override fun get(): GetHamburgerMenuItemUseCaseImpl = GetHamburgerMenuItemUseCaseImpl(
      appDataServiceProvider.get(), sessionServiceProvider.get())
}
